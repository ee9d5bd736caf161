/*
 * Runs the forgot-email flow on pager pages 0 to 2 with swiping off, so only code changes pages.
 * Progress arrives through onStepCompleted, which stores the step, shows the progress bar and
 * starts a verification request with this activity as callback. onActionResult then chooses the
 * next page from the reply and the stored step. Shared inputs and results live in the static
 * recoveryState, which is replaced on each onCreate. Back, by button or system key, follows
 * backDestination from the launching intent, and the last step hands the chosen email to
 * LoginActivity.
 */
package com.ixredex.app.views.forgotemail;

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
import com.ixredex.app.api.request.verification.VerificationApi;
import com.ixredex.app.api.request.verification.VerificationApiImpl;
import com.ixredex.app.models.network.requestmodels.user.PhoneCodeBody;
import com.ixredex.app.models.network.requestmodels.user.VerificationBody;
import com.ixredex.app.models.network.responsemodels.account.EmailsResponse;
import com.ixredex.app.models.network.responsemodels.account.LogoutResponse;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.views.login.LoginActivity;
import com.ixredex.app.widgets.CustomAlertBox;
import com.ixredex.app.widgets.SwipeableViewPager;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Forgot Email Activity.
 */

public class ForgotEmailActivity extends AppCompatActivity
        implements View.OnClickListener, ActionCallback, ForgotEmailStepListener, VerificationApi {

    protected static final String TAG = ForgotEmailActivity.class.getCanonicalName();
    /**
     * Static, so the state is reachable through the class. It holds the mobile number,
     * verification code, resetConfirmed flag and found emails, and each onCreate replaces it with
     * a new object.
     */
    public static ForgotEmailState recoveryState;
    @BindView(R.id.tvLogPageTitle)
    TextView tvLogPageTitle;
    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.pbForgotEmail)
    ProgressBar pbForgotEmail;
    @BindView(R.id.viewPager)
    SwipeableViewPager pager;
    /**
     * Receives each displayed error message through trackShareLink.
     */
    @Inject
    AnalyticsTracker errorLogger;
    /**
     * Kept so goToStep can tell it the data changed before the final page.
     */
    private ForgotEmailPagerAdapter pagerAdapter;
    // 0 - Back does nothing.
    // 1 - Back finishes this screen.
    // 2 - Back opens LoginActivity on its forgot view.
    private int backDestination;
    /**
     * The step last passed to onStepCompleted; onActionResult reads it because the reply arrives
     * later.
     */
    private int step;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);

        setContentView(R.layout.activity_forgot_email);

        ButterKnife.bind(this);

        recoveryState = new ForgotEmailState();

        // A missing extra gives 0, so Back does nothing unless the caller set 1 or 2.
        backDestination = getIntent().getIntExtra("ipc_back_to_forgot_pwd_activity", 0);

        tvLogPageTitle.setText(getString(R.string.forgot_email_appbar_title));
        relLayBack.setOnClickListener(this);
        // With swiping off, pages change only through setCurrentItem here and in goToStep.
        pager.setSwipeEnabled(false);
        pagerAdapter = new ForgotEmailPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relLayBack:
                handleBack();
                break;
        }
    }

    private void handleBack() {
        // Any value other than 1 or 2 matches no case and leaves the screen open.
        switch (backDestination) {
            case 1: {
                finish();
            }
            break;
            case 2: {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("view", "forgot");
                startActivity(intent);
                finish();
            }
            break;
        }
    }

    /**
     * The system Back key follows the same rules, so with backDestination 0 it does nothing.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Records the step so that onActionResult can choose the page after the async reply. Step 0 sends
     * the phone for email recovery, step 1 checks the SMS code, and step 2 returns the chosen
     * email to LoginActivity.
     */
    @Override
    public final void onStepCompleted(int step, String email) {
        this.step = step;
        switch (this.step) {

            case 0: {
                //Step.1 Completed
                new StringBuilder("Mobile Num : ").append(recoveryState.mobileNumber);
                // Step 0 sends the normalized phone together with whatever code recoveryState
                // holds at this point.
                showProgress();
                String phone = AppUtils.normalizePhoneNumber(recoveryState.mobileNumber);
                PhoneCodeBody body = new PhoneCodeBody();
                body.phone = phone;
                body.code = recoveryState.verificationCode;
                // A new VerificationApiImpl is built for each request, with this activity passed
                // as both arguments.
                VerificationApiImpl verificationApi = new VerificationApiImpl(this, this);
                verificationApi.verify(VerificationApi.VerificationType.RECOVER_EMAIL, body);
            }
            break;

            case 1: {
                new StringBuilder("SMS OTP : ").append(recoveryState.verificationCode);
                showProgress();
                // Step 1 sends the same normalized phone with recoveryState.verificationCode in a
                // VerificationBody.
                String phone = AppUtils.normalizePhoneNumber(recoveryState.mobileNumber);
                String smsCode = recoveryState.verificationCode;
                VerificationBody body = new VerificationBody();
                body.phone = phone;
                body.code = smsCode;
                VerificationApiImpl verificationApi = new VerificationApiImpl(this, this);
                verificationApi.verify(VerificationApi.VerificationType.SMS_CODE_VERIFY, body);
            }
            break;

            case 2: {
                // Step 2 makes no request: it starts LoginActivity with the email under the
                // "Email" extra and closes this screen.
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("Email", email);
                startActivity(intent);
                finish();
            }
            break;

        }
    }

    /**
     * Maps a completed step to the next page: 0 shows page 1, and 1 refreshes the adapter and
     * shows page 2. Any other value does nothing.
     */
    private void goToStep(int step) {
        switch (step) {
            case 0: {
                //Step.2
                pager.setCurrentItem(1);
            }
            break;
            case 1: {
                //Step.3
                pagerAdapter.notifyDataSetChanged();
                pager.setCurrentItem(2);
            }
            break;
        }
    }

    @Override
    public final void onActionResult(Object verificationType, Object object) {
        // The first argument is cast to VerificationType, so callers must pass that enum.
        VerificationApi.VerificationType type = (VerificationApi.VerificationType) verificationType;
        hideProgress();
        switch (type) {
            case RECOVER_EMAIL: {
                LogoutResponse emailRecoverResponse = (LogoutResponse) object;
                Boolean success = emailRecoverResponse.getSuccess();
                // A null success flag is handled like a failed reply and shows the generic error.
                if (success != null) {
                    new StringBuilder(" SUCCESS : ").append(success);
                    new StringBuilder(" MESSAGE : ").append(emailRecoverResponse.getMessage());
                    new StringBuilder(" CODE : ").append(emailRecoverResponse.getCode());

                    // With step 0, success calls goToStep(0) and moves to page 1.
                    if (success) {
                        //Success
                        goToStep(step);
                    } else {
                        // Code 403 still advances: with step 0 this is goToStep(1), which passes
                        // over page 1 and opens page 2. Any other failure code shows the generic
                        // error.
                        if (emailRecoverResponse.getCode() == 403) {
                            goToStep(step + 1);
                        } else {
                            showErrorDialog("Sorry. Error occurred, please try again.", "OK");
                        }
                    }

                } else {
                    showErrorDialog("Sorry. Error occurred, please try again.", "OK");
                }
            }
            break;
            case SMS_CODE_VERIFY: {
                EmailsResponse response = (EmailsResponse) object;
                Boolean success = response.getSuccess();
                if (success != null) {

                    new StringBuilder(" SUCCESS : ").append(success);
                    new StringBuilder(" MESSAGE : ").append(response.getMessage());
                    new StringBuilder(" CODE : ").append(response.getCode());

                    //Emails found.
                    if (response.emails != null && response.emails.size() > 0) {
                        // A non-empty list confirms the reset and is stored. The title then
                        // depends on the count; for example, two emails give the
                        // more-than-one-account title.
                        recoveryState.resetConfirmed = true;
                        recoveryState.emails = response.emails;
                        if (response.emails.size() == 1) {
                            tvLogPageTitle.setText(getString(R.string.forgot_email_step_three_one_account_page_title));
                        } else {
                            tvLogPageTitle.setText(getString(R.string.forgot_email_step_three_more_than_one_account_page_title));
                        }
                    } else {
                        // A null or empty list clears resetConfirmed and sets the no-email title.
                        recoveryState.resetConfirmed = false;
                        tvLogPageTitle.setText(getString(R.string.forgot_email_step_three_no_email_found_page_title));
                    }
                    // Both outcomes go on to page 2, because step is 1 when the SMS check was
                    // started.
                    goToStep(step);
                } else {
                    showErrorDialog("Sorry. Error occurred, please try again.", "OK");
                }
            }
            break;
        }
    }

    @Override
    public final void onAction(Object verificationType) {
        // Whatever the type, this hides the progress bar, logs a fixed no-connection text and
        // shows it in a dialog.
        hideProgress();
        errorLogger.trackShareLink("There is no Internet connection. Please check.");
        CustomAlertBox.show(this, "There is no Internet connection. Please check.",
                "OK", "").show();
    }

    @Override
    public final void onActionError(Object verificationType, String errorMessage, String description) {
        // Passes the reply's message and description on to the shared error dialog.
        showErrorDialog(errorMessage, description);
    }

    /**
     * Hides the progress bar, logs errorMessage and shows both strings through CustomAlertBox with
     * an empty third argument.
     */
    private void showErrorDialog(String errorMessage, String description) {
        hideProgress();
        errorLogger.trackShareLink(errorMessage);
        CustomAlertBox.show(this, errorMessage,
                description, "").show();
    }

    private void showProgress() {
        pbForgotEmail.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        pbForgotEmail.setVisibility(View.GONE);
    }
}
