/*
 * Shows the first sign-up page: it collects email and password and enables submit only when the
 * email passes a length and format check and the password is not blank. On submit it writes the
 * trimmed values into RegistrationActivity.registrationState and calls goToStep(0) on the host. It
 * also restyles the privacy text links without underlines, toggles password visibility and records
 * click events through AppPreferences. The host must implement OnStepChangeListener, or attaching
 * throws.
 */
package com.ixredex.app.views.registration;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.NoUnderlineUrlSpan;
import com.ixredex.app.models.analytics.EventData;

public class RegistrationStepOneFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.etEmail) EditText etEmail;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.tvPrivacy) TextView tvPrivacy;
    @BindView(R.id.tvShow) TextView tvShow;
    /**
     * Both watchers share these two flags. Each watcher updates its own flag and then enables
     * submit from both, so the button always reflects the latest state of both fields.
     */
    private boolean emailValid = false;
    private boolean passwordEntered = false;
    private OnStepChangeListener listener;
    private AppPreferences preferences;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Listener and preferences are set only for a host that implements OnStepChangeListener;
        // any other host gets a RuntimeException.
        if (context instanceof OnStepChangeListener) {
            listener = (OnStepChangeListener) context;
            preferences = AppPreferences.getInstance(context);
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_registration_step_one, container, false);
        ButterKnife.bind(this, v);

        //Privacy Policy and Terms of Service textview hyperlink
        TextView textView = tvPrivacy;
        // Copies the text into a SpannableString and replaces each URLSpan with a
        // NoUnderlineUrlSpan over the same range and URL. The loop walks the array returned by
        // getSpans, so removing spans inside it is fine.
        Spannable spans = new SpannableString(textView.getText());
        for (URLSpan span : spans.getSpans(0, spans.length(), URLSpan.class)) {
            int start = spans.getSpanStart(span);
            int end = spans.getSpanEnd(span);
            spans.removeSpan(span);
            spans.setSpan(new NoUnderlineUrlSpan(span.getURL()), start, end, 0);
        }
        textView.setText(spans);
        // LinkMovementMethod is what makes the spans respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setOnClickListener(this);

        btnSubmit.setOnClickListener(this);
        etEmail.addTextChangedListener(new EmailTextWatcher());
        etPassword.addTextChangedListener(new PasswordTextWatcher());
        tvShow.setOnClickListener(this);
        return v;
    }

    /**
     * Stores the text under the "msg" argument, so it survives re-creation of the fragment.
     */
    public static RegistrationStepOneFragment newInstance(String text) {
        RegistrationStepOneFragment fragment = new RegistrationStepOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        EventData eventData;

        switch (v.getId()) {
            case R.id.btnSubmit:

                eventData = new EventData(getContext(), "submit", "signup", "click", null, null, null, null);
                preferences.addUserTracking(eventData);

                // Needs RegistrationActivity.registrationState to be non-null; the activity's
                // onCreate sets it before the pager creates this page.
                RegistrationActivity.registrationState.email = etEmail.getText().toString().trim();
                RegistrationActivity.registrationState.password = etPassword.getText().toString().trim();

                listener.goToStep(0);
                break;

            case R.id.tvPrivacy:
                eventData = new EventData(getContext(), "privacy_policy_tos", "signup", "click", null, null, null, null);
                preferences.addUserTracking(eventData);
                break;

            case R.id.tvShow:
                // Visibility state is read from the label: if it shows the "show" text, the
                // password is revealed and the label switches to "hide", and the other way round.
                if (tvShow.getText().toString().equals(getResources().getString(R.string.login_password_show))) {
                    tvShow.setText(getResources().getString(R.string.login_password_hide));
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvShow.setText(getResources().getString(R.string.login_password_show));
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Reposition cursor to end
                etPassword.setSelection(etPassword.getText().length());
                break;

        }
    }

    final class EmailTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The email counts as valid only when its trimmed text is longer than 4 characters and
            // AppUtils.isValidEmail accepts it; for example a 4-character entry fails whatever its
            // format.
            if (etEmail.getText().toString().trim().length() > 4 && AppUtils.isValidEmail(etEmail.getText().toString().trim())) {
                emailValid = true;
            } else {
                emailValid = false;
            }

            boolean finalResult = false;
            if (emailValid && passwordEntered) {
                finalResult = true;
            }
            btnSubmit.setEnabled(finalResult);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    final class PasswordTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // A password of only spaces counts as empty. It hides the show toggle with INVISIBLE,
            // so its layout space is kept.
            if (etPassword.getText().toString().trim().length() > 0) {
                tvShow.setVisibility(View.VISIBLE);
                passwordEntered = true;
            } else {
                tvShow.setVisibility(View.INVISIBLE);
                passwordEntered = false;
            }

            boolean finalResult = false;
            if (emailValid && passwordEntered) {
                finalResult = true;
            }
            btnSubmit.setEnabled(finalResult);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
