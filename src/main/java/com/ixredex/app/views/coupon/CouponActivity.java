/*
 * Lets the user enter, submit or remove a coupon for a checkout calculation received through the
 * intent, and returns the updated calculation as the activity result. Submit hands the trimmed
 * code to the injected presenter, which answers later through the CouponView callbacks. A
 * successful apply and the remove path both end in returnCalculation, while errors and lost
 * connections show an alert and leave the screen open. The presenter calls onFailure to show the
 * progress bar while it works and onSuccess to hide it.
 */
package com.ixredex.app.views.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.checkout.CheckoutCalculation;
import com.ixredex.app.views.coupon.CouponContract.CouponPresenter;

import dagger.android.AndroidInjection;

import org.parceler.Parcels;

import javax.inject.Inject;

public class CouponActivity extends AppCompatActivity implements View.OnClickListener,
        CouponContract.CouponView {
    @BindView(R.id.relLayClose)
    RelativeLayout relLayClose;
    @BindView(R.id.pbCoupon)
    ProgressBar pbCoupon;
    /**
     * checkoutTracker is the Mixpanel tracker and couponTracker is AnalyticsTracker.
     */
    @Inject
    MixpanelTracker checkoutTracker;
    @Inject
    AppPreferences preferences;
    @BindView(R.id.cardCouponRemove)
    CardView cardCouponRemove;
    @BindView(R.id.btnRemove)
    Button btnRemove;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.etCouponCode)
    EditText etCouponCode;
    @Inject
    AnalyticsTracker couponTracker;
    @Inject
    CouponPresenter couponPresenter;
    /**
     * Read from the ipc_checkout_calculation extra, replaced by the presenter's result on apply or
     * remove, and written back under the same key in returnCalculation.
     */
    private CheckoutCalculation checkoutCalculation;
    /**
     * Last submitted code after trimming. The result callbacks report this value to the trackers,
     * so it must be set before applyCoupon is called.
     */
    private String couponCode = "";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        // Track Event
        final EventData eventData = new EventData(this, "coupon",
                "coupon", "view",
                "checkout", null, null, null);
        preferences.addUserTracking(eventData);
        // Unwrapped with Parceler to match the Parcels.wrap in returnCalculation. getCoupon is
        // called below without a null check, so the launching intent is expected to carry this
        // extra.
        if (getIntent().hasExtra("ipc_checkout_calculation")) {
            checkoutCalculation = Parcels.unwrap(getIntent()
                    .getParcelableExtra("ipc_checkout_calculation"));
        }
        AppUtils.setupActivity(this);
        relLayClose.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnRemove.setOnClickListener(this);
        // The watcher keeps Submit enabled only while the field holds non-blank text.
        etCouponCode.addTextChangedListener(new CouponTextWatcher());
        String coupon = checkoutCalculation.getCoupon();
        // A null or empty coupon means none is applied, so the remove card is hidden. Otherwise
        // the field is prefilled with the cursor placed at its end, and removal is offered.
        if (coupon == null || coupon.isEmpty()) {
            cardCouponRemove.setVisibility(View.GONE);
        } else {
            etCouponCode.setText(coupon);
            etCouponCode.setSelection(coupon.length());
            cardCouponRemove.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.relLayClose:
                // Track Event
                final EventData clickEvent = new EventData(this, "back",
                        "coupon", "click",
                        null, null, null, null);
                preferences.addUserTracking(clickEvent);
                finish();
                break;
            case R.id.btnSubmit:
                // Hide Keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etCouponCode.getWindowToken(), 0);
                // Submit Coupon
                couponCode = etCouponCode.getText().toString().trim();
                // The outcome arrives later through onCouponApplied, onCouponError or
                // onNoConnection rather than as a return value.
                couponPresenter.applyCoupon(checkoutCalculation, couponCode);
                break;
            case R.id.btnRemove:
                // Removal is synchronous. The presenter clears the coupon on the same object and
                // returns it, so the tracker below receives the cleared values: id -1 and an empty
                // code and description.
                checkoutCalculation = couponPresenter.removeCoupon(checkoutCalculation);
                couponTracker.trackRemoveCoupon(checkoutCalculation.getCouponId(),
                        checkoutCalculation.getCoupon(),
                        checkoutCalculation.getCouponDescription());
                returnCalculation();
                break;

        }
    }

    /**
     * Result Callback. Update the checkoutCalculation with received calculation object. and finish.
     */
    @Override
    public final void onCouponApplied(CheckoutCalculation calculation) {
        checkoutCalculation = calculation;
        checkoutTracker.trackAddCoupon(couponCode, true);
        // Combines the submitted code with the coupon id, name and description taken from the
        // returned calculation.
        couponTracker.trackCheckoutStep(calculation.getCouponId(), couponCode,
                calculation.getCouponName(), calculation.getCouponDescription());
        returnCalculation();
    }

    @Override
    public final void onCouponError(final String title, final String message) {
        checkoutTracker.trackAddCoupon(couponCode, false);
        couponTracker.trackApplyCoupon(couponCode);
        couponTracker.trackShareLink(title);
        // The activity stays open so the user can edit the code and submit again.
        AlertDialogs.showAlert(this, title, message);
    }

    @Override
    public final void onNoConnection() {
        couponTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

    private void returnCalculation() {
        // Wraps the current calculation under the same extra key used for input, sets RESULT_OK
        // and finishes, for both apply and remove.
        final Intent intent = new Intent();
        intent.putExtra("ipc_checkout_calculation",
                Parcels.wrap(checkoutCalculation));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onFailure() {
        // The presenter calls this at the start of applyCoupon and removeCoupon, so the progress
        // bar is visible while a request runs, and onSuccess hides it when an outcome arrives.
        pbCoupon.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess() {
        pbCoupon.setVisibility(View.GONE);
    }

    /**
     * Enables Submit only when the trimmed text is non-empty: "  " disables it, while " AB "
     * enables it. The other two callbacks do nothing.
     */
    final class CouponTextWatcher implements TextWatcher {

        @Override
        public final void onTextChanged(final CharSequence s, final int start,
                                        final int before, final int count) {
            if (etCouponCode.getText().toString().trim().length() > 0) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }

        }

        @Override
        public final void beforeTextChanged(final CharSequence s, final int start,
                                            final int count, final int after) {

        }

        @Override
        public final void afterTextChanged(final Editable s) {

        }
    }
}
