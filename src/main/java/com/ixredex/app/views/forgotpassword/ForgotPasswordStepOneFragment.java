/*
 * First page of the flow, which collects an email and passes it to the host. A text watcher
 * enables btnNext only while the trimmed input passes a length and format check. Pressing next
 * stores the email in ForgotPasswordActivity.formData and reports step 0 to the host. onAttach
 * requires the host to implement ForgotPasswordStepListener, and onDetach drops that reference.
 */
package com.ixredex.app.views.forgotpassword;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.utils.AppUtils;

public class ForgotPasswordStepOneFragment extends Fragment implements View.OnClickListener {
    private ForgotPasswordStepListener listener;
    /**
     * Mirrors whether btnNext is enabled; only the text watcher sets it.
     */
    private boolean emailValid = false;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.btnNext)
    Button btnNext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host lacks the interface, so listener is non-null from attach to detach.
        if (context instanceof ForgotPasswordStepListener)
            listener = (ForgotPasswordStepListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public static ForgotPasswordStepOneFragment newInstance(String msg) {
        ForgotPasswordStepOneFragment fragment = new ForgotPasswordStepOneFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forgot_password_step_one, container, false);
        ButterKnife.bind(this, rootView);
        btnNext.setOnClickListener(this);
        // The watcher runs only on text changes, so btnNext keeps the enabled state set by the
        // layout until the first edit.
        etEmail.addTextChangedListener(new EmailTextWatcher());
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                // The email is stored before onStepSelected(0) because the activity reads
                // formData.email at once to build the request.
                ForgotPasswordActivity.formData.email = etEmail.getText().toString().trim();
                listener.onStepSelected(0);
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etEmail.getWindowToken(), 0);
                break;
        }
    }


    final class EmailTextWatcher implements TextWatcher {
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            if (etEmail.getText().toString().trim().length() > 4 && AppUtils.isValidEmail(etEmail.getText().toString().trim())) {
                emailValid = true;
                btnNext.setEnabled(emailValid);
            } else {
                emailValid = false;
                btnNext.setEnabled(emailValid);
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void afterTextChanged(Editable s) {
        }
    }
}
