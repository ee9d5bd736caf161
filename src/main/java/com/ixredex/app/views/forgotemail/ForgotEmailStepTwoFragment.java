/*
 * Second recovery step: takes a verification code and enables submit once the field holds any
 * text. On submit it saves the trimmed code into ForgotEmailActivity.recoveryState. It then
 * reports step 1 to the host listener captured in onAttach.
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

public class ForgotEmailStepTwoFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.etVerification)
    EditText etVerification;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private ForgotEmailStepListener listener;

    public ForgotEmailStepTwoFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a context that does not implement ForgotEmailStepListener throws, so this
        // fragment can only run inside such a host.
        if (context instanceof ForgotEmailStepListener) {
            listener = (ForgotEmailStepListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the detached fragment from holding its host.
        listener = null;
    }

    public static ForgotEmailStepTwoFragment newInstance(String msg) {
        ForgotEmailStepTwoFragment fragment = new ForgotEmailStepTwoFragment();

        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_email_step_two, container, false);
        // Binding fills etVerification and btnSubmit, which the next two lines use.
        ButterKnife.bind(this, view);

        btnSubmit.setOnClickListener(this);
        etVerification.addTextChangedListener(new VerificationTextWatcher());

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Trimming happens only here, so a code of two spaces enables submit (length 2 is
                // greater than 0) but is stored as an empty string.
                ForgotEmailActivity.recoveryState.verificationCode = etVerification.getText().toString().trim();
                // The code is saved before the callback, so the host can read it while handling
                // step 1.
                listener.onStepCompleted(1, "");
                break;
        }
    }

    final class VerificationTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text enables submit, including text made only of spaces; there is no
            // check on length or digits.
            btnSubmit.setEnabled(etVerification.getText().length() > 0);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {}
    }
}
