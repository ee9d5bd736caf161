/*
 * First recovery step: collects a mobile number, reformats it as the user types, and enables
 * submit only at one exact length. On submit it stores the trimmed number in the shared
 * ForgotEmailActivity.recoveryState. It then reports step 0 to the host, which onAttach captures
 * as a ForgotEmailStepListener.
 */
package com.ixredex.app.views.forgotemail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.utils.PhoneInputFormatter;

public class ForgotEmailStepOneFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private ForgotEmailStepListener listener;

    public ForgotEmailStepOneFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement the listener, so any other context fails here at attach
        // time rather than at the first click.
        if (context instanceof ForgotEmailStepListener) {
            listener = (ForgotEmailStepListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the detached fragment from holding on to its host.
        listener = null;
    }

    public static ForgotEmailStepOneFragment newInstance(String msg) {
        ForgotEmailStepOneFragment fragment = new ForgotEmailStepOneFragment();

        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_email_step_one, container, false);
        // Binding has to run before the two lines below, since it is what fills btnSubmit and
        // etMobileNumber.
        ButterKnife.bind(this, view);

        btnSubmit.setOnClickListener(this);

        etMobileNumber.addTextChangedListener(new MobileNumberTextWatcher());

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // The number is written to the shared state before the callback, so the host can
                // read it while handling step 0.
                ForgotEmailActivity.recoveryState.mobileNumber = etMobileNumber.getText().toString().trim();
                listener.onStepCompleted(0, "");
                break;
        }
    }

    final class MobileNumberTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The formatter works on the field itself, so the length checked next is the length of
            // the formatted text.
            PhoneInputFormatter.formatPhoneInput(etMobileNumber);
            // Submit is enabled only when the text is exactly 17 characters long; both 16 and 18
            // characters disable it.
            btnSubmit.setEnabled(17 == etMobileNumber.getText().length());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {}
    }
}
