/*
 * Butter Knife view binding for ViewHolderCreditCardList. The constructor finds each of the five
 * row views by id inside the given view and assigns it to the holder's field, throwing if one is
 * absent or has another class. unbind nulls those fields and the stored holder, and calling it
 * twice throws IllegalStateException.
 */
package com.ixredex.app.views.payments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class ViewHolderCreditCardList_ViewBinding implements Unbinder
{
    private ViewHolderCreditCardList holder;

    public ViewHolderCreditCardList_ViewBinding(ViewHolderCreditCardList target, View view)
    {
        this.holder = target;

        target.relLayItemListCard = Utils.findRequiredViewAsType(view, R.id.relLayItemListCard, "field 'relLayItemListCard'", RelativeLayout.class);

        target.tvCard = Utils.findRequiredViewAsType(view, R.id.tvCard, "field 'tvCard'", TextView.class);

        target.ivChecked = Utils.findRequiredViewAsType(view, R.id.ivChecked, "field 'ivChecked'", ImageView.class);

        target.ivCardIcon = Utils.findRequiredViewAsType(view, R.id.ivCardIcon, "field 'ivCardIcon'", ImageView.class);

        target.relLayRemove = Utils.findRequiredViewAsType(view, R.id.relLayRemove, "field 'relLayRemove'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        ViewHolderCreditCardList target = this.holder;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            // Clearing the holder reference first is what makes a second unbind fail the null
            // check.
            this.holder = null;
            target.relLayItemListCard = null;
            target.tvCard = null;
            target.ivChecked = null;
            target.ivCardIcon = null;
            target.relLayRemove = null;
        }
    }
}
