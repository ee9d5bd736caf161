/*
 * Collects a first name, last name, mobile number and optional referral code as one registration
 * step, then hands control back to the host activity. onAttach requires the host to implement
 * OnStepChangeListener. onCreateView binds the layout views, attaches click and text listeners and
 * bolds part of the promotion text. Three TextWatchers keep three boolean flags in sync and enable
 * the submit button only while all of them hold. On submit, a tracking event is recorded, the
 * trimmed values are written into the static RegistrationActivity.registrationState, and the
 * listener is asked to go to step 1.
 */
package com.ixredex.app.views.registration;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.PhoneInputFormatter;

public class RegistrationStepTwoFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while the fragment is
     * attached.
     */
    private OnStepChangeListener listener;
    /**
     * Preference helper used here only to record the submit tracking event.
     */
    private AppPreferences analytics;

    @BindView(R.id.tvPromotion)
    TextView tvPromotion;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;
    @BindView(R.id.tvReferralCode)
    TextView tvReferralCode;
    @BindView(R.id.etReferralCode)
    EditText etReferralCode;
    @BindView(R.id.layReferral)
    TextInputLayout layReferral;
    /**
     * Validation flags, each updated by its own watcher; all start false, so no field counts as
     * valid until the user edits it.
     */
    private boolean firstNameFilled = false;
    private boolean lastNameFilled = false;
    private boolean mobileNumberValid = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time with a RuntimeException when the host cannot receive step changes,
        // instead of failing later on submit.
        if (context instanceof OnStepChangeListener) {
            this.listener = (OnStepChangeListener) context;
            this.analytics = AppPreferences.getInstance(context);
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_step_two, container, false);
        // Binding must come before the listener setup below, because every view field stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this, view);
        btnSubmit.setOnClickListener(this);
        tvReferralCode.setOnClickListener(this);
        etFirstName.addTextChangedListener(new FirstNameWatcher());
        // Capitalises the first letter of each sentence typed into the name fields.
        etFirstName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        etLastName.addTextChangedListener(new LastNameWatcher());
        etLastName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        etMobileNumber.addTextChangedListener(new MobileNumberWatcher());
        /*-get spannable string-*/
        SpannableStringBuilder builder = new SpannableStringBuilder("YES, I would love Acme promotions and offers delivered to my inbox!");
        /*-Set "YES," in bold-*/
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        /*-assign to text-view-*/
        tvPromotion.setText(builder);
        return view;
    }

    /**
     * Stores the given text under the "msg" argument key; fragment arguments are kept when the
     * system recreates the fragment.
     */
    public static RegistrationStepTwoFragment newInstance(String msg) {
        RegistrationStepTwoFragment fragment = new RegistrationStepTwoFragment();
        Bundle bungle = new Bundle();
        bungle.putString("msg", msg);
        fragment.setArguments(bungle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvReferralCode:
                // The referral link toggles the referral input. When the input is hidden, it is
                // shown, the link is hidden and the keyboard opens on the field. Otherwise the
                // input is hidden and the link comes back.
                if (layReferral.getVisibility() == View.GONE) {
                    layReferral.setVisibility(View.VISIBLE);
                    tvReferralCode.setVisibility(View.GONE);
                    etReferralCode.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etReferralCode, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    layReferral.setVisibility(View.GONE);
                    tvReferralCode.setVisibility(View.VISIBLE);
                }
                // Cleared in both branches, so a code typed before hiding is discarded and a newly
                // shown field starts empty.
                etReferralCode.setText("");
                break;
            case R.id.btnSubmit:
                // The event is recorded before any field is read, so every tap on submit is
                // logged.
                EventData data = new EventData(this.getContext(), "personal_details", "signup", "click", null, null, null, null);
                this.analytics.addUserTracking(data);
                // Values are trimmed, so "  Ann " is stored as "Ann"; the writes go to static
                // state held on the activity class.
                RegistrationActivity.registrationState.firstName = etFirstName.getText().toString().trim();
                RegistrationActivity.registrationState.lastName = etLastName.getText().toString().trim();
                RegistrationActivity.registrationState.phone = etMobileNumber.getText().toString().trim();
                // Only a visible referral field contributes a code; otherwise an empty string is
                // stored, so no code from an earlier pass survives.
                if (etReferralCode.getVisibility() == View.VISIBLE)
                    RegistrationActivity.registrationState.referralCode = etReferralCode.getText().toString().trim();
                else
                    RegistrationActivity.registrationState.referralCode = "";
                // Passes step index 1 to the host, which decides which screen that index shows.
                listener.goToStep(1);
                break;
        }
    }

    /**
     * Re-checks the phone field on every change and updates the submit button.
     */
    final class MobileNumberWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // The formatter is given the field itself, so the length check below reads the text
            // after formatting rather than the raw CharSequence s.
            PhoneInputFormatter.formatPhoneInput(etMobileNumber);
            // 17 characters is a fully formatted phone number
            if (17 == etMobileNumber.getText().length()) {
                mobileNumberValid = true;
                // All three flags must hold: with both names filled but a 16-character phone,
                // canEnable is false and the button is disabled.
                boolean canEnable = firstNameFilled && lastNameFilled & mobileNumberValid;
                btnSubmit.setEnabled(canEnable);
            } else {
                mobileNumberValid = false;
                boolean canEnable = firstNameFilled && lastNameFilled & mobileNumberValid;
                btnSubmit.setEnabled(canEnable);
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Marks the last name as filled once it contains at least one non-whitespace character.
     */
    final class LastNameWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Because of the trim, a value of only spaces such as "   " has length 0 and leaves
            // the flag false.
            if (1 <= etLastName.getText().toString().trim().length()) {
                lastNameFilled = true;
                boolean canEnable = firstNameFilled && lastNameFilled & mobileNumberValid;
                btnSubmit.setEnabled(canEnable);
            } else {
                lastNameFilled = false;
                boolean canEnable = firstNameFilled && lastNameFilled & mobileNumberValid;
                btnSubmit.setEnabled(canEnable);
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Applies the last-name rule to the first name; both watchers feed the same enable check.
     */
    final class FirstNameWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            if (1 <= etFirstName.getText().toString().trim().length()) {
                firstNameFilled = true;
                boolean canEnable = firstNameFilled && lastNameFilled & mobileNumberValid;
                btnSubmit.setEnabled(canEnable);
            } else {
                firstNameFilled = false;
                boolean canEnable = firstNameFilled && lastNameFilled & mobileNumberValid;
                btnSubmit.setEnabled(canEnable);
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {

        }
    }
}
