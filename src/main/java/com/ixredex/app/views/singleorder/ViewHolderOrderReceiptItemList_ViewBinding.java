/*
 * Assigns the name and price text views of a receipt row holder by id from its row view, and fails
 * if either view is missing or has another type. unbind drops the holder reference and both
 * fields, and throws if it is called a second time.
 */
package com.ixredex.app.views.singleorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderOrderReceiptItemList_ViewBinding implements Unbinder {
    private ViewHolderOrderReceiptItemList target;

    public ViewHolderOrderReceiptItemList_ViewBinding(ViewHolderOrderReceiptItemList target, View source) {
        this.target = target;
        target.tvOrderItemPizzaName = Utils.findRequiredViewAsType(source, R.id.tvOrderItemPizzaName, "field 'tvOrderItemPizzaName'", TextView.class);
        target.tvOrderItemPizzaPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderItemPizzaPrice, "field 'tvOrderItemPizzaPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderOrderReceiptItemList target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvOrderItemPizzaName = null;
        target.tvOrderItemPizzaPrice = null;
    }
}
