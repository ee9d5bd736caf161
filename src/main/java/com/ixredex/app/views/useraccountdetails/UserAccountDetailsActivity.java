/*
 * Shows the profile cached in preferences at once, then asks the user API for the current one and
 * overwrites the fields when it arrives. The activity is its own ActionCallback. A successful
 * answer with at least one user fills the four fields; any other answer, or a reported error,
 * shows an alert with the message; onAction shows the no-Internet alert. Each of the three
 * callbacks hides the progress bar first.
 */
package com.ixredex.app.views.useraccountdetails;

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
import com.ixredex.app.api.user2.UserApi;
import com.ixredex.app.api.user2.UserApiClient;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.models.network.responsemodels.account.UsersResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Shows the signed-in user's profile as user/show returns it.
 */
public class UserAccountDetailsActivity extends AppCompatActivity implements View.OnClickListener, ActionCallback {

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.pbAccountDetails)
    ProgressBar pbAccountDetails;
    @BindView(R.id.tvFirstName)
    TextView tvFirstName;
    @BindView(R.id.tvLastName)
    TextView tvLastName;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @Inject
    AppPreferences preferences;
    @Inject
    AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account_details);
        ButterKnife.bind(this);

        relLayBack.setOnClickListener(this);
        // Cached values fill the screen before the request, so a slow or failed request still
        // leaves the last known profile visible.
        showProfile(preferences.getPersonalInfo());

        // Shown just before the request and hidden in whichever of the three callbacks the client
        // calls.
        pbAccountDetails.setVisibility(View.VISIBLE);
        // USER_SHOW takes no body; the client answers through the ActionCallback methods of this
        // activity.
        new UserApiClient(this, this).request(UserApi.UserAction.USER_SHOW, null);
    }

    /**
     * A null profile leaves the fields as they are; each null field is shown as an empty string.
     */
    private void showProfile(UserProfile profile) {
        if (profile != null) {
            tvFirstName.setText(profile.firstName != null ? profile.firstName : "");
            tvLastName.setText(profile.lastName != null ? profile.lastName : "");
            tvEmail.setText(profile.email != null ? profile.email : "");
            tvPhone.setText(profile.phone != null ? profile.phone : "");
        }
    }

    @Override
    public void onActionResult(Object action, Object result) {
        pbAccountDetails.setVisibility(View.GONE);
        // The cast expects the client to hand back a UsersResponse for USER_SHOW; a null result
        // falls to the error branch.
        UsersResponse response = (UsersResponse) result;
        // getSuccess is boxed, so it is null-checked before unboxing. A success flag with an empty
        // or null users list still counts as an error, and only the first user is shown.
        if (response != null && response.getSuccess() != null && response.getSuccess()
                && response.users != null && !response.users.isEmpty()) {
            showProfile(response.users.get(0));
        } else {
            // The server's message is used when present, otherwise a fixed generic one; the
            // alert's button reads OK.
            onActionError(action, response != null && response.getMessage() != null ? response.getMessage()
                    : "Sorry. Error occurred, please try again.", "OK");
        }
    }

    @Override
    public void onActionError(Object action, String message, String button) {
        pbAccountDetails.setVisibility(View.GONE);
        // The message goes to the analytics tracker before the alert appears.
        analyticsTracker.trackShareLink(message);
        AlertDialogs.showAlert(this, message, button);
    }

    @Override
    public void onAction(Object action) {
        // This activity treats onAction as a lost connection: it logs a fixed message and shows
        // the no-Internet alert.
        pbAccountDetails.setVisibility(View.GONE);
        analyticsTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.relLayBack) {
            finish();
        }
    }
}
