/*
 * Shows an email and password login form and forwards every user action to the hosting context,
 * which must implement OnLoginActionListener. When the view is created, the fields are bound, two
 * text watchers are attached, and a feature flag decides whether the forgot-email link is shown.
 * The watchers keep emailValid and passwordValid up to date and recompute the login button's
 * enabled state on every keystroke. onClick sends taps to the listener, hides the keyboard before
 * login, and switches the password between masked and plain text.
 */
package com.ixredex.app.views.login;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.utils.AppUtils;

public class LoginFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds a value only between onAttach and onDetach; onClick calls it without a null check.
     */
    private OnLoginActionListener listener;
    /**
     * Both flags start false, and the watchers enable the button only once both are true.
     */
    private boolean emailValid = false, passwordValid = false;

    /**
     * Host callbacks. login receives the email and password after trimming.
     */
    public interface OnLoginActionListener {
        void login(String email, String password);

        void onForgotEmailClicked();

        void onForgotPasswordClicked();
    }

    @BindView(R.id.etEmail)
    EditText etEmail;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.tvForgotEmail)
    TextView tvForgotEmail;

    @BindView(R.id.tvForgotPwd)
    TextView tvForgotPwd;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.tvShow)
    TextView tvShow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check runs at attach time, so a host that lacks the interface throws a
        // RuntimeException here rather than on the first tap.
        if (context instanceof OnLoginActionListener) {
            listener = (OnLoginActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must run before the watchers and listeners below, because it fills the view
        // fields they use.
        ButterKnife.bind(this, view);
        etEmail.addTextChangedListener(new EmailTextWatcher());
        etPassword.addTextChangedListener(new PasswordTextWatcher());
        // Reads the flag with false as the default, so the forgot-email link stays GONE when the
        // client has no value for it.
        boolean variation = FeatureFlags.client.boolVariation("forgot-email-android", false);

        if (variation) {
            tvForgotEmail.setVisibility(View.VISIBLE);
            tvForgotEmail.setOnClickListener(this);
        } else {
            tvForgotEmail.setVisibility(View.GONE);
        }
        tvForgotEmail.setOnClickListener(this);
        tvForgotPwd.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvShow.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvForgotEmail:
                listener.onForgotEmailClicked();
                break;
            case R.id.tvForgotPwd:
                listener.onForgotPasswordClicked();
                break;
            case R.id.btnLogin:
                // Hides the soft keyboard through the email field's window token before the
                // credentials are passed on.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etEmail.getWindowToken(), 0);

                String email = etEmail.getText().toString();
                String password = etPassword.getText().toString();
                listener.login(email.trim(), password.trim());
                break;
            case R.id.tvShow:
                // The label text itself holds the toggle state. If it reads the show string, the
                // password is revealed and the label changes to hide; otherwise the password is
                // masked again.
                if (tvShow.getText().toString().equals(getResources().getString(R.string.login_password_show))) {
                    tvShow.setText(getResources().getString(R.string.login_password_hide));
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvShow.setText(getResources().getString(R.string.login_password_show));
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor after the last character so that typing continues at the end
                // after the toggle.
                etPassword.setSelection(etPassword.getText().length());

                break;
        }
    }

    final class EmailTextWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start,
                                            int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before,
                                        int count) {
            // Email is valid only when the trimmed text is longer than 4 characters and also
            // passes AppUtils.isValidEmail. For example, "a@b." has 4 characters and fails on
            // length alone.
            if (etEmail.getText().toString().trim().length() > 4 && AppUtils.isValidEmail(etEmail.getText().toString().trim())) {
                emailValid = true;
                // Both branches recompute the button from both flags, so an edit to either field
                // can enable or disable login.
                boolean btnState = emailValid && passwordValid;
                btnLogin.setEnabled(btnState);
            } else {
                emailValid = false;
                boolean btnState = emailValid && passwordValid;
                btnLogin.setEnabled(btnState);
            }

        }

        @Override
        public final void afterTextChanged(Editable s) {
        }

    }

    final class PasswordTextWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start,
                                            int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before,
                                        int count) {
            // Any non-whitespace character makes the password valid. Input of only spaces trims to
            // empty, which disables login and hides the show toggle; INVISIBLE keeps the toggle's
            // layout space.
            if (etPassword.getText().toString().trim().length() > 0) {
                tvShow.setVisibility(View.VISIBLE);
                passwordValid = true;
                boolean btnState = emailValid && passwordValid;
                btnLogin.setEnabled(btnState);
            } else {
                tvShow.setVisibility(View.INVISIBLE);
                passwordValid = false;
                boolean btnState = emailValid && passwordValid;
                btnLogin.setEnabled(btnState);
            }
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }

    }
}
