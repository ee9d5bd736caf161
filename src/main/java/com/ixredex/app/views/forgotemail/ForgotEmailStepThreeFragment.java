/*
 * Final recovery step: shows one of three panels, chosen from the shared
 * ForgotEmailActivity.recoveryState. If the reset is confirmed, it shows either the single account
 * email with a sign-in button or a selectable list when there are several. Otherwise it offers
 * support contact by email or phone plus a plain sign-in link. Every route back to the host
 * reports step 2, carrying either an email or an empty string.
 */
package com.ixredex.app.views.forgotemail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.utils.ContactActions;

/**
 * Acts as the list adapter's selection callback, so a tapped email reaches the host through
 * onEmailSelected.
 */
public class ForgotEmailStepThreeFragment extends Fragment implements View.OnClickListener, AdapterEmailList.EmailSelectListener {
    @BindView(R.id.linLayEmailResetConfirmed)
    LinearLayout linLayEmailResetConfirmed;
    @BindView(R.id.linLayEmailResetNotConfirmed)
    LinearLayout linLayEmailResetNotConfirmed;
    @BindView(R.id.linLayChooseEmail)
    LinearLayout linLayChooseEmail;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.btnSignIn)
    Button btnSignIn;
    @BindView(R.id.tvSignIn)
    TextView tvSignIn;
    @BindView(R.id.btnContactByEmail)
    Button btnContactByEmail;
    @BindView(R.id.btnContactByPhone)
    Button btnContactByPhone;
    @BindView(R.id.rvEmails)
    RecyclerView rvEmails;

    private ForgotEmailStepListener listener;

    public ForgotEmailStepThreeFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Any host that is not a ForgotEmailStepListener throws at attach time.
        if (context instanceof ForgotEmailStepListener) {
            listener = (ForgotEmailStepListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public static ForgotEmailStepThreeFragment newInstance(String msg) {
        ForgotEmailStepThreeFragment fragment = new ForgotEmailStepThreeFragment();

        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_email_step_three, container, false);
        ButterKnife.bind(this, view);

        // Before this view is built, the state must hold resetConfirmed and, if that is true, a
        // non-null emails list. A confirmed state with an empty list makes no panel visible.
        if (ForgotEmailActivity.recoveryState.resetConfirmed) {
            // if the user privided a mobile number with only one email address
            if (ForgotEmailActivity.recoveryState.emails.size() == 1) {
                tvEmail.setText("Your account email is " + ForgotEmailActivity.recoveryState.emails.get(0) + ".");
                btnSignIn.setOnClickListener(this);
                linLayEmailResetConfirmed.setVisibility(View.VISIBLE);
            } else if (ForgotEmailActivity.recoveryState.emails.size() > 1) { // if the user provided a mobile number with more than one email address
                rvEmails.setLayoutManager(new LinearLayoutManager(getContext()));
                // The adapter receives this fragment as its listener, so choosing a row calls
                // onEmailSelected.
                AdapterEmailList adapter = new AdapterEmailList(ForgotEmailActivity.recoveryState.emails, this);
                rvEmails.setAdapter(adapter);
                linLayChooseEmail.setVisibility(View.VISIBLE);
            }
        } else {
            // Listeners are attached only for the panel being shown, so the controls of the hidden
            // panels do nothing when tapped.
            btnContactByEmail.setOnClickListener(this);
            btnContactByPhone.setOnClickListener(this);
            tvSignIn.setOnClickListener(this);
            linLayEmailResetNotConfirmed.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSignIn:
                // btnSignIn gets a listener only in the single-email case, so get(0) reads that
                // one address.
                listener.onStepCompleted(2, ForgotEmailActivity.recoveryState.emails.get(0));
                break;
            case R.id.tvSignIn:
                // Sign-in from the unconfirmed panel passes an empty string where the confirmed
                // path passes an email.
                listener.onStepCompleted(2, "");
                break;
            case R.id.btnContactByEmail: {
                FragmentActivity host = getActivity();
                String tag = ForgotEmailActivity.TAG;
                ContactActions.sendSupportEmail(host);
                break;
            }
            case R.id.btnContactByPhone:
                // Unlike the email option, the call dialog also receives the activity's TAG.
                ContactActions.showCallDialog(getActivity(), ForgotEmailActivity.TAG);
                break;
        }
    }

    @Override
    public void onEmailSelected(String email) {
        // Uses the same step index as the sign-in button, but carries the email chosen from the
        // list.
        listener.onStepCompleted(2, email);
    }
}
