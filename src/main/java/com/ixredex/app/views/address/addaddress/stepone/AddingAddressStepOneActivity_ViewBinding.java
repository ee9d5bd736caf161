/*
 * Binds seventeen views from the activity's layout into AddingAddressStepOneActivity's fields and
 * later releases them. The constructor looks up each view by resource id inside the source view
 * and casts it to the field's widget type. unbind nulls the stored target first and then every
 * bound field, so binding and unbinding pair up once per instance.
 */
package com.ixredex.app.views.address.addaddress.stepone;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class AddingAddressStepOneActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the activity only while the bindings are live; null marks them as cleared, and unbind
     * checks it to reject a second call.
     */
    private AddingAddressStepOneActivity target;

    public AddingAddressStepOneActivity_ViewBinding(AddingAddressStepOneActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from the layout or the view is not of
        // the given class; the quoted string names the field in that error.
        target.pbAddingAddress = Utils.findRequiredViewAsType(source, R.id.pbAddingAddress, "field 'pbAddingAddress'", ProgressBar.class);
        // The field name and the layout id differ here: the view is found under R.id.aCTVAddress.
        target.mAutocompleteTvChangeLocation = Utils.findRequiredViewAsType(source, R.id.aCTVAddress, "field 'mAutocompleteTvChangeLocation'", AutoCompleteTextView.class);
        // etAptNo is cast to TextView, while the nickname and instructions fields below are cast
        // to EditText.
        target.etAptNo = Utils.findRequiredViewAsType(source, R.id.etAptNo, "field 'etAptNo'", TextView.class);
        target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
        target.ivWork = Utils.findRequiredViewAsType(source, R.id.ivWork, "field 'ivWork'", ImageView.class);
        target.ivCustom = Utils.findRequiredViewAsType(source, R.id.ivCustom, "field 'ivCustom'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tvWork, "field 'tvWork'", TextView.class);
        target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tvCustom, "field 'tvCustom'", TextView.class);
        target.relLayHome = Utils.findRequiredViewAsType(source, R.id.relLayHome, "field 'relLayHome'", RelativeLayout.class);
        target.relLayWork = Utils.findRequiredViewAsType(source, R.id.relLayWork, "field 'relLayWork'", RelativeLayout.class);
        target.relLayCustom = Utils.findRequiredViewAsType(source, R.id.relLayCustom, "field 'relLayCustom'", RelativeLayout.class);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
        target.ibRemove = Utils.findRequiredViewAsType(source, R.id.ibRemove, "field 'ibRemove'", ImageButton.class);
        target.etInstructions = Utils.findRequiredViewAsType(source, R.id.etInstructions, "field 'etInstructions'", EditText.class);
    }

    @Override
    public void unbind()
    {
        AddingAddressStepOneActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already nulled
        // target.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // Nulling every field drops the activity's references to the views, so they can be
            // released along with the layout.
            this.target = null;
            target.pbAddingAddress = null;
            target.mAutocompleteTvChangeLocation = null;
            target.etAptNo = null;
            target.relLayBack = null;
            target.btnNext = null;
            target.ivHome = null;
            target.ivWork = null;
            target.ivCustom = null;
            target.tvHome = null;
            target.tvWork = null;
            target.tvCustom = null;
            target.relLayHome = null;
            target.relLayWork = null;
            target.relLayCustom = null;
            target.etNickName = null;
            target.ibRemove = null;
            target.etInstructions = null;
        }
    }
}
