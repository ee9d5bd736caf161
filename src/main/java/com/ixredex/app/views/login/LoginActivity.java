/*
 * Runs email and password sign-in. login sends a USER_AUTH request; on success the bearer token is
 * stored and a USER_SHOW request fetches the profile. A successful USER_SHOW saves the profile,
 * records analytics, opens MenuHomeActivity and uploads the device token. Both results arrive in
 * onActionResult, handler errors arrive in onActionError, and onAction shows the no-internet
 * alert. Every error path goes through showError. The back view and the system back button both
 * return to HomeActivity, and each screen change finishes this activity.
 */
package com.ixredex.app.views.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.user.UserActions;
import com.ixredex.app.api.user.UserActions.UserAction;
import com.ixredex.app.api.user.UserRequestHandler;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.models.network.requestmodels.user.LoginBody;
import com.ixredex.app.models.network.responsemodels.account.ExtendedTokenResponse;
import com.ixredex.app.models.network.responsemodels.account.UsersResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.customerio.DeviceTokenUpdater;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.forgotemail.ForgotEmailActivity;
import com.ixredex.app.views.forgotpassword.ForgotPasswordActivity;
import com.ixredex.app.views.home.HomeActivity;
import com.ixredex.app.views.menuhome.MenuHomeActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener,
        ActionCallback, UserActions, LoginFragment.OnLoginActionListener {

    private final String tag = LoginActivity.class.getCanonicalName();

    /**
     * Injected by AndroidInjection at the start of onCreate, before any use; holds the token,
     * login status, profile and tracking events.
     */
    @Inject
    AppPreferences sessionStore;

    @Inject
    MixpanelTracker mixpanelTracker;

    @Inject
    AnalyticsTracker analyticsTracker;

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;

    @BindView(R.id.pbLogin)
    ProgressBar pbLogin;

	/**
	 * The action decides how result is cast: USER_AUTH must carry an ExtendedTokenResponse and
	 * USER_SHOW a UsersResponse, or the cast throws ClassCastException.
	 */
	@Override
	public final void onActionResult(Object action, Object result) {
		final UserAction userAction = (UserAction) action;
		switch (userAction) {
			case USER_AUTH:
				final ExtendedTokenResponse loginResponse = (ExtendedTokenResponse) result;
				// success is a Boolean, so a missing flag arrives as null and gets the generic
				// error instead of failing on unboxing.
				Boolean success = loginResponse.getSuccess();
				if (success != null) {
					new StringBuilder(" SUCCESS : ").append(success);
					new StringBuilder(" MESSAGE : ").append(loginResponse.getMessage());
					new StringBuilder(" CODE : ").append(loginResponse.getCode());
					new StringBuilder("USER TOKEN : ").append(loginResponse.token);

					if (success) {
						// Stored before the profile request goes out; pbLogin stays visible across
						// both requests, since only the final success or an error hides it.
						sessionStore.setBearerToken(loginResponse.token);
						UserRequestHandler user = new UserRequestHandler(this, this);
						user.request(UserAction.USER_SHOW, null);
					} else {
						showError(loginResponse.getMessage(), "TRY AGAIN");
					}
				} else {
					showError("Sorry. Error occurred, please try again.", "OK");
				}
				break;

			case USER_SHOW:
				final UsersResponse userDataResponse = (UsersResponse) result;
				// Reuses the success variable declared under USER_AUTH; the switch body is one
				// scope, and the variable is assigned here before it is read.
				success = userDataResponse.getSuccess();
				if (success != null) {
					new StringBuilder(" SUCCESS : ").append(success);
					new StringBuilder(" MESSAGE : ").append(userDataResponse.getMessage());
					new StringBuilder(" CODE : ").append(userDataResponse.getCode());

					if (success) {
						// Takes the first profile only; an empty users list would throw
						// IndexOutOfBoundsException here.
						final UserProfile profile = userDataResponse.users.get(0);
						// On success the login is tracked as true with the profile id; both
						// failure branches below pass false and "-1".
						mixpanelTracker.trackLogin("Login", "login",
								true, profile.id);

						analyticsTracker.identifyUser(profile);
						AnalyticsTracker tracker = analyticsTracker;
						// When legacy analytics is off, the tracker's event data is also sent
						// through the analytics library directly, with no properties.
						if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
							com.segment.analytics.Analytics.with(tracker.context).track(tracker.events.eventsData, (com.segment.analytics.Properties) null);
						}

						new StringBuilder("phone : ").append(profile.phone);
						new StringBuilder("id : ").append(profile.id);
						new StringBuilder("created_at : ").append(profile.createdAt);
						new StringBuilder("updated_at : ").append(profile.updatedAt);
						new StringBuilder("email : ").append(profile.email);
						new StringBuilder("password : ").append(profile.password);
						new StringBuilder("first_name : ").append(profile.firstName);
						new StringBuilder("last_name : ").append(profile.lastName);
						new StringBuilder("userLevel : ").append(profile.userLevel);
						new StringBuilder("verified : ").append(profile.verified);
						new StringBuilder("employee_pin : ").append(profile.employeePin);
						new StringBuilder("phone_plus_cc : ").append(profile.phonePlusCc);
						new StringBuilder("profile_url : ").append(profile.profileUrl);
						new StringBuilder("referred_by : ").append(profile.referredBy);
						new StringBuilder("referral_code : ").append(profile.referralCode);
						new StringBuilder("vip : ").append(profile.vip);
						new StringBuilder("src : ").append(profile.src);
						new StringBuilder("iat : ").append(profile.iat);
						new StringBuilder("exp : ").append(profile.exp);

						// Status and profile are saved before MenuHomeActivity is started.
						sessionStore.setLoggedStatus(2);
						sessionStore.setPersonalInfo(profile);

						hideProgress();

						final Intent menuHomeIntent = new Intent(LoginActivity.this, MenuHomeActivity.class);
						// The "view" extra set to "login" marks the source screen, the same key
						// this activity reads from its own intent in onCreate.
						menuHomeIntent.putExtra("view", "login");
						startActivity(menuHomeIntent);
						// finish removes the login screen from the back stack, so going back from
						// the menu does not return here.
						finish();

						// Still runs after finish, because finish does not end the current method.
						new DeviceTokenUpdater(LoginActivity.this, sessionStore).uploadDeviceToken();
					} else {
						mixpanelTracker.trackLogin("Login", "login",
								false, "-1");
						showError(userDataResponse.getMessage(), "TRY AGAIN");
					}
				} else {
					mixpanelTracker.trackLogin("Login", "login",
							false, "-1");
					showError("Sorry. Error occurred, please try again.", "OK");
				}
				break;
		}
    }

	/**
	 * Passes the handler's message and button label straight to showError.
	 */
	@Override
	public final void onActionError(Object action, String error, String buttonText) {
        showError(error, buttonText);
    }

	/**
	 * Handled as the no-connection case: hides progress, records the message through
	 * trackShareLink and shows the no-internet alert.
	 */
	@Override
	public final void onAction(Object action) {
        hideProgress();
        analyticsTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(LoginActivity.this);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidInjection.inject(this);

		setContentView(R.layout.activity_login);

		ButterKnife.bind(this);

        // Stays empty when the launching intent has no "view" extra; it becomes the source of the
        // view event below.
        String view_source = "";
        if (getIntent().hasExtra("view")) {
            view_source = getIntent().getExtras().getString("view");
        }

        String email = "";
        if (getIntent().hasExtra("Email")) {
            email = getIntent().getExtras().getString("Email");
        }

        // A passed email prefills the fragment's field and the keyboard is closed. This relies on
        // R.id.fragLogin resolving to a LoginFragment; if none is found, loginFragment is null and
        // the next line throws.
        if (!TextUtils.isEmpty(email)) {
            LoginFragment loginFragment = (LoginFragment) getFragmentManager().findFragmentById(R.id.fragLogin);
            loginFragment.etEmail.setText(email);

            //Close keyboard if its open
            InputMethodManager imm = (InputMethodManager) loginFragment.getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(loginFragment.etEmail.getWindowToken(), 0);
        }

        // Records one "view" event for the login screen, tagged with the source from the launching
        // intent.
        EventData eventData = new EventData(this, "login", "login" , "view", view_source,
                null, null, null);
        sessionStore.addUserTracking(eventData);

        // Only relLayBack uses this activity as click listener, so onClick handles just that id.
        relLayBack.setOnClickListener(this);
    }

	@Override
	public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relLayBack:
                navigateBackToHome();
                break;
        }
    }

	/**
	 * Shared by the back view and the system back button: records a back click, opens HomeActivity
	 * with view "login" and finishes.
	 */
	private void navigateBackToHome() {
        EventData eventData = new EventData(this, "back", "login" , "click",
                null, null, null, null);
        sessionStore.addUserTracking(eventData);

        final Intent mainIntent = new Intent(LoginActivity.this, HomeActivity.class);
        mainIntent.putExtra("view", "login");
        startActivity(mainIntent);
        finish();
    }

	/**
	 * Does not call super, so back always goes to HomeActivity instead of just closing this
	 * screen.
	 */
	@Override
	public void onBackPressed() {
        navigateBackToHome();
    }

	/**
	 * Every error path ends here. Progress is hidden first so the bar does not stay visible behind
	 * the alert; the message is then recorded through trackShareLink and shown with the given
	 * button label.
	 */
	private void showError(String error, String buttonText) {
        hideProgress();
        analyticsTracker.trackShareLink(error);
        AlertDialogs.showAlert(LoginActivity.this, error, buttonText);
    }

    /**
     * Called by the login fragment; the progress bar shown here stays until the USER_SHOW success
     * path or an error hides it.
     */
    @Override
    public final void login(String email, String password) {
        pbLogin.setVisibility(View.VISIBLE);

        EventData eventData = new EventData(this, "submit", "login" , "click",
                null, null, null, null);
        sessionStore.addUserTracking(eventData);

        LoginBody loginBody = new LoginBody();
        loginBody.email = email;
        loginBody.password = password;

        UserRequestHandler user = new UserRequestHandler(this, this);
        user.request(UserAction.USER_AUTH, loginBody);
    }

    /**
     * Unlike the forgot-password path, this records no tracking event before leaving.
     */
    @Override
    public final void onForgotEmailClicked() {
        final Intent forgotEmailIntent = new Intent(LoginActivity.this, ForgotEmailActivity.class);
        // Both forgot screens get the same value 2 under this key.
        forgotEmailIntent.putExtra("ipc_back_to_forgot_pwd_activity", 2);
        startActivity(forgotEmailIntent);
        finish();
    }

    @Override
    public final void onForgotPasswordClicked() {
        EventData eventData = new EventData(this, "forgot", "login" , "click",
                null, null, null, null);
        sessionStore.addUserTracking(eventData);

        final Intent forgotPasswordIntent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        forgotPasswordIntent.putExtra("ipc_back_to_forgot_pwd_activity", 2);
        startActivity(forgotPasswordIntent);
        finish();
    }

    private void hideProgress() {
        pbLogin.setVisibility(View.GONE);
    }
}
