/*
 * Binds the nine views that CreateCreditCardActivity uses. It looks up each id in the source view
 * and assigns the view to the matching field, and unbind sets all nine fields back to null.
 */
package com.ixredex.app.views.payments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class CreateCreditCardActivity_ViewBinding implements Unbinder {
    private CreateCreditCardActivity target;

    public CreateCreditCardActivity_ViewBinding(CreateCreditCardActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.relLayBack = Utils.findRequiredViewAsType(source, R.id.relLayBack, "field 'relLayBack'", RelativeLayout.class);
        target.pbCreateCreditCard = Utils.findRequiredViewAsType(source, R.id.pbCreateCreditCard, "field 'pbCreateCreditCard'", ProgressBar.class);
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.etCardNo, "field 'etCardNo'", EditText.class);
        target.etCVC = Utils.findRequiredViewAsType(source, R.id.etCVC, "field 'etCVC'", EditText.class);
        target.etExpDate = Utils.findRequiredViewAsType(source, R.id.etExpDate, "field 'etExpDate'", EditText.class);
        target.ivCVCHelp = Utils.findRequiredViewAsType(source, R.id.ivCVCHelp, "field 'ivCVCHelp'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        target.relLayHelp = Utils.findRequiredViewAsType(source, R.id.relLayHelp, "field 'relLayHelp'", RelativeLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        CreateCreditCardActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of writing to
        // a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.relLayBack = null;
        target.pbCreateCreditCard = null;
        target.etCardNo = null;
        target.etCVC = null;
        target.etExpDate = null;
        target.ivCVCHelp = null;
        target.btnSubmit = null;
        target.relLayHelp = null;
        target.ivClose = null;
    }
}
