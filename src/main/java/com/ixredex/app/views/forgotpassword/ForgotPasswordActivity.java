/*
 * Runs a two-page password reset flow in a pager with swiping turned off. The first page collects
 * an email and the second confirms that a link was sent, and both fragments report back through
 * ForgotPasswordStepListener. The email is kept in the static formData, which
 * sendPasswordResetRequest reads to build an EmailBody and submit it through PasswordApiImpl. The
 * outcome arrives through the ActionCallback methods: onActionResult moves to page 1 on a
 * successful response, while onAction and onActionError hide the progress bar and show an alert.
 * The on-screen back control and the system back key both go through handleBack.
 */
package com.ixredex.app.views.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.request.password.PasswordApi;
import com.ixredex.app.api.request.password.PasswordApiImpl;
import com.ixredex.app.models.network.requestmodels.user.EmailBody;
import com.ixredex.app.models.network.responsemodels.account.LoginResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.login.LoginActivity;
import com.ixredex.app.widgets.SwipeableViewPager;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener, ActionCallback,
        PasswordApi, ForgotPasswordStepListener {
    /**
     * Static so the fragments can read and write the email without holding the activity; it is
     * replaced with an empty instance in every onCreate, which drops any earlier email.
     */
    protected static ForgotPasswordFormData formData;
    private final String tag = ForgotPasswordActivity.class.getCanonicalName();
    private ForgotPasswordPagerAdapter pagerAdapter;
    /**
     * currentStep tracks the page the flow is on (0 is the email form, 1 the confirmation), and
     * backDestination comes from the launching intent and picks what handleBack does.
     */
    private int currentStep, backDestination;
    @BindView(R.id.tvLogPageTitle)
    TextView tvLogPageTitle;
    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.pbForgotPassword)
    ProgressBar pbForgotPassword;
    @BindView(R.id.viewPager)
    SwipeableViewPager pager;

    @Inject
    MixpanelTracker analytics;
    @Inject
    AnalyticsTracker errorLogger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view or callback work, so analytics and errorLogger are set
        // before a request result can use them.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        formData = new ForgotPasswordFormData();
        // A missing extra yields 0, which, like 1, makes handleBack simply finish.
        backDestination = getIntent().getIntExtra("ipc_back_to_forgot_pwd_activity", 0);
        tvLogPageTitle.setText(getString(R.string.forgot_pwd_appbar_title));
        relLayBack.setOnClickListener(this);
        // With swiping off, the page changes only through setCurrentItem after a successful reset
        // request.
        pager.setSwipeEnabled(false);
        pagerAdapter = new ForgotPasswordPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relLayBack:
                handleBack();
                break;
        }
    }

    /**
     * A value of 2 opens LoginActivity with "view" set to "forgot" before finishing; 0, 1 or any
     * other value only finishes this activity.
     */
    private void handleBack() {
        switch (backDestination) {
            case 1:
                break;
            case 2: {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("view", "forgot");
                startActivity(intent);
                break;
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Step 0 comes from the email page and sends the reset request for the stored email, while
     * step 1 comes from the confirmation page and returns to LoginActivity; other values only
     * update currentStep.
     */
    @Override
    public void onStepSelected(int step) {
        currentStep = step;
        switch (currentStep) {
            case 0: {
                new StringBuilder().append("Email : ").append(ForgotPasswordActivity.formData.email);
                showProgress();
                sendPasswordResetRequest();
                break;
            }
            case 1: {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            }
        }
    }

    /**
     * Sends the same request as step 0 but leaves currentStep alone, so a success while on page 1
     * does not move the pager.
     */
    @Override
    public void onResendRequested() {
        new StringBuilder().append("Email : ").append(ForgotPasswordActivity.formData.email);
        showProgress();
        sendPasswordResetRequest();
    }

    /**
     * The PASSWORD_RESET type passed here is what onActionResult switches on when the response
     * arrives; a new PasswordApiImpl is built for each request.
     */
    private void sendPasswordResetRequest() {
        EmailBody passwordResetRequest = new EmailBody();
        passwordResetRequest.email = ForgotPasswordActivity.formData.email;
        new PasswordApiImpl(this, this).submit(PasswordApi.PasswordType.PASSWORD_RESET, passwordResetRequest);
    }

    /**
     * Any call is treated as a lost connection: msg is not read, progress is hidden, the message
     * is logged and the no-internet alert is shown.
     */
    @Override
    public void onAction(Object msg) {
        hideProgress();
        errorLogger.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

    @Override
    public void onActionResult(Object paramType, Object result) {
        // paramType is cast without a check, so a value that is not a PasswordType throws
        // ClassCastException, and null fails in the switch.
        switch ((PasswordApi.PasswordType) paramType) {
            case PASSWORD_RESET:
                hideProgress();
                // Recorded before the response is inspected, so it fires for failed resets as
                // well.
                analytics.trackLogin("ForgotPassword", "ForgotPassword", false, "-1");
                LoginResponse loginResponse = (LoginResponse) result;
                // Success needs a non-null response whose getSuccess() is TRUE; a null response, a
                // null flag or false all fall to the generic error dialog.
                if (loginResponse != null && loginResponse.getSuccess() != null && loginResponse.getSuccess()) {
                    if (currentStep == 0) {
                        switch (currentStep) {
                            case 0: {
                                currentStep = 1;
                                // Because the adapter returns POSITION_NONE, this rebuilds the
                                // pages, so a step-two page built earlier is recreated and shows
                                // the current formData.email.
                                pagerAdapter.notifyDataSetChanged();
                                pager.setCurrentItem(1);
                                break;
                            }
                        }
                    }
                } else
                    showErrorMessage("Sorry. Error occurred, please try again.", "OK");
                break;
        }
    }

    /**
     * title and msg pass straight through, so msg becomes the dialog's message.
     */
    @Override
    public void onActionError(Object paramType, String title, String msg) {
        showErrorMessage(title, msg);
    }

    /**
     * Progress is hidden first so the spinner does not stay visible behind the dialog, and only
     * the title is sent to errorLogger.
     */
    private void showErrorMessage(String title, String message) {
        hideProgress();
        errorLogger.trackShareLink(title);
        AlertDialogs.showAlert(this, title, message);
    }

    private void showProgress() {
        pbForgotPassword.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        pbForgotPassword.setVisibility(View.GONE);
    }
}
