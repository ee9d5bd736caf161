/*
 * Looks up six views by resource id in the source view, casts each to its field's type and stores
 * it in AddingAddressStepTwoActivity, then clears them all on unbind. A missing id or a wrong view
 * type makes the constructor fail with the quoted field name in the error. A second unbind throws,
 * because the first call nulls the stored target.
 */
package com.ixredex.app.views.address.addaddress.steptwo;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class AddingAddressStepTwoActivity_ViewBinding implements Unbinder
{
    private AddingAddressStepTwoActivity target;

    public AddingAddressStepTwoActivity_ViewBinding(AddingAddressStepTwoActivity target, View source)
    {
        this.target = target;

        target.pbAddingAddress = Utils.findRequiredViewAsType(source, R.id.pbAddingAddress, "field 'pbAddingAddress'", ProgressBar.class);
        target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
        target.tvAddressMain = Utils.findRequiredViewAsType(source, R.id.tvAddressMain, "field 'tvAddressMain'", TextView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
        // relLayActionBar is bound last, but onCreate reads it only after bind returns, so the
        // order of lookups here does not matter.
        target.relLayActionBar = Utils.findRequiredViewAsType(source, R.id.relLayActionBar, "field 'relLayActionBar'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        AddingAddressStepTwoActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pbAddingAddress = null;
        target.relLayBack = null;
        target.tvAddressMain = null;
        target.tvReset = null;
        target.btnSave = null;
        target.relLayActionBar = null;
    }
}
