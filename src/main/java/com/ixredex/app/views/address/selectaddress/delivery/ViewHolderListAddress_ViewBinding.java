/*
 * Finds each of the seven row views by id, checks its class, and stores it in the matching
 * package-private ViewHolderListAddress field. unbind clears all seven and works only once.
 */
package com.ixredex.app.views.address.selectaddress.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderListAddress_ViewBinding implements Unbinder {
    private ViewHolderListAddress target;

    public ViewHolderListAddress_ViewBinding(ViewHolderListAddress target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view is of a different class, so
        // item_list_address must keep every id with the type declared here.
        target.relLayItemListAddress = Utils.findRequiredViewAsType(source, R.id.relLayItemListAddress, "field 'relLayItemListAddress'", RelativeLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tvAddress2, "field 'tvAddress2'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
        target.ivLocationIcon = Utils.findRequiredViewAsType(source, R.id.ivLocationIcon, "field 'ivLocationIcon'", ImageView.class);
        target.relLayRemove = Utils.findRequiredViewAsType(source, R.id.relLayRemove, "field 'relLayRemove'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ViewHolderListAddress target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat call is stopped by the check above
        // instead of touching the holder again.
        this.target = null;

        target.relLayItemListAddress = null;
        target.tvAddress = null;
        target.tvAddress2 = null;
        target.tvCity = null;
        target.ivChecked = null;
        target.ivLocationIcon = null;
        target.relLayRemove = null;
    }
}
