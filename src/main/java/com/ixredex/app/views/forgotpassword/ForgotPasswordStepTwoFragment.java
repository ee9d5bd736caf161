/*
 * Second page of the flow, which confirms that a reset link was sent to the stored email. The
 * message is built once, when the view is created, from a string resource plus
 * ForgotPasswordActivity.formData.email, with the email in bold. The sign-in button reports step 1
 * to the host. The resend link replaces itself with the "link resent" layout and asks the host to
 * send the request again.
 */
package com.ixredex.app.views.forgotpassword;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

public class ForgotPasswordStepTwoFragment extends Fragment implements View.OnClickListener {
    private ForgotPasswordStepListener listener;
    @BindView(R.id.tvEmailSent)
    TextView tvEmailSent;
    @BindView(R.id.linLayLinkResent)
    LinearLayout linLayLinkResent;
    @BindView(R.id.tvResendLink)
    TextView tvResendLink;
    @BindView(R.id.btnSignIn)
    Button btnSignIn;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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

    public static ForgotPasswordStepTwoFragment newInstance(String msg) {
        ForgotPasswordStepTwoFragment fragment = new ForgotPasswordStepTwoFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forgot_password_step_two, container, false);
        ButterKnife.bind(this, rootView);
        String beginingTxt = getResources().getString(R.string.forgot_password_step_two_desc_prefix) +
                " ", endingTxt = ForgotPasswordActivity.formData.email != null ? ForgotPasswordActivity.formData.email : "";
        String finalFormTxt = beginingTxt + endingTxt;
        int txtLen = finalFormTxt.length();
        // The e-mail address after the prefix is shown in bold
        Spannable spannable = new SpannableString(finalFormTxt);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), beginingTxt.length(), txtLen, 0);
        tvEmailSent.setText(spannable);
        btnSignIn.setOnClickListener(this);
        tvResendLink.setOnClickListener(this);
        return rootView;
    }

    /**
     * The resend link hides itself after one tap, and only a rebuilt view shows it again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSignIn:
                listener.onStepSelected(1);
                break;
            case R.id.tvResendLink:
                // The views are swapped before the callback, so the resent notice shows while the
                // request is still running.
                tvResendLink.setVisibility(View.GONE);
                linLayLinkResent.setVisibility(View.VISIBLE);
                listener.onResendRequested();
                break;
        }
    }
}
