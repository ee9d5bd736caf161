/*
 * Butter Knife view binding for PaymentCardListActivity. The constructor finds each of the seven
 * views by id inside the given root view and assigns it to the matching activity field. A missing
 * view, or one of the wrong class, makes the lookup fail. unbind nulls every bound field along
 * with the stored activity, and a second unbind throws IllegalStateException.
 */
package com.ixredex.app.views.payments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class PaymentCardListActivity_ViewBinding implements Unbinder
{
    private PaymentCardListActivity activity;

    public PaymentCardListActivity_ViewBinding(PaymentCardListActivity target, View view)
    {
        this.activity = target;

        // findRequiredViewAsType throws when the id is absent or the view is not the given class;
        // the quoted field name appears in that error.
        target.relLayBack = Utils.findRequiredViewAsType(view, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);

        target.pbPaymentCardList = Utils.findRequiredViewAsType(view, R.id.pbPaymentCardList, "field 'pbPaymentCardList'", ProgressBar.class);

        target.rvCreditCardsList = Utils.findRequiredViewAsType(view, R.id.rvCreditCardsList, "field 'rvCreditCardsList'", RecyclerView.class);

        target.btnAddCard = Utils.findRequiredViewAsType(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);

        target.tvEdit = Utils.findRequiredViewAsType(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);

        target.relLayEdit = Utils.findRequiredViewAsType(view, R.id.relLayEdit, "field 'relLayEdit'", RelativeLayout.class);

        target.linLayNoCard = Utils.findRequiredViewAsType(view, R.id.linLayNoCard, "field 'linLayNoCard'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        PaymentCardListActivity target = this.activity;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            // Dropping the activity reference here is what makes a repeated unbind fail the null
            // check above.
            this.activity = null;
            target.relLayBack = null;
            target.pbPaymentCardList = null;
            target.rvCreditCardsList = null;
            target.btnAddCard = null;
            target.tvEdit = null;
            target.relLayEdit = null;
            target.linLayNoCard = null;
        }
    }
}
