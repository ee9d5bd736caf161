/*
 * Runs a two-page sign-up flow. The pages sit in a pager with swiping turned off, so only goToStep
 * and the back control change pages. The pages write their input into the static registrationState
 * and report progress through goToStep. After the second page, three requests run one after
 * another through UserApiClient, with this activity as the callback for each. REGISTER_USER stores
 * the bearer token and starts USER_SHOW, which saves the profile and then either posts the stored
 * active address with ADDRESS_CREATE or opens the address entry screen. Every failure hides the
 * progress bar and shows an alert.
 */
package com.ixredex.app.views.registration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.user2.UserApi;
import com.ixredex.app.api.user2.UserApiClient;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.RegistrationState;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.models.network.requestmodels.address.AddressRequest;
import com.ixredex.app.models.network.requestmodels.user.SignupBody;
import com.ixredex.app.models.network.responsemodels.addresses.AddressResponse;
import com.ixredex.app.models.network.responsemodels.account.TokenResponse;
import com.ixredex.app.models.network.responsemodels.account.UsersResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.customerio.DeviceTokenUpdater;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.address.initialaddaddress.InitialAddingAddressActivity;
import com.ixredex.app.views.home.HomeActivity;
import com.ixredex.app.views.login.LoginActivity;
import com.ixredex.app.views.menuhome.MenuHomeActivity;
import com.ixredex.app.widgets.SwipeableViewPager;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener, ActionCallback, UserApi, OnStepChangeListener {

    private static final String TAG = RegistrationActivity.class.getCanonicalName();
    /**
     * Static so both step fragments can write into it; onCreate replaces it with a fresh state on a
     * first launch, and keeps the earlier input when the activity is created again.
     */
    public static RegistrationState registrationState;
    /**
     * Made visible when registration starts and kept visible across the whole request chain; only
     * hideProgress hides it, through showError or the navigation branches.
     */
    @BindView(R.id.pbRegistration) ProgressBar pbRegistration;
    @BindView(R.id.viewPager) SwipeableViewPager pager;
    @BindView(R.id.relLayBack) RelativeLayout relLayBack;
    /**
     * Active address read from preferences during USER_SHOW. The ADDRESS_CREATE branch reads it
     * again to set its id and track it, and that request is sent only when this was non-null.
     */
    @BindView(R.id.linLayRegAppBar) LinearLayout linLayRegAppBar; private Address address;
    @BindView(R.id.tvPageTitle) TextView tvPageTitle;
    /**
     * Last step code passed to goToStep; it is only read by the switch that follows the
     * assignment.
     */
    private int selectedAction;

    @Inject MixpanelTracker mixpanelTracker;
    @Inject FacebookAnalytics facebookAnalytics;
    @Inject AppPreferences preferences;
    @Inject AnalyticsTracker analyticsTracker;

    @Override
    public void onActionResult(Object action, Object response) {
        UserApi.UserAction requested = (UserApi.UserAction) action;
        boolean success;
        String message;
        Integer code;

        switch (requested) {
            case REGISTER_USER: {
                TokenResponse tokenResponse = (TokenResponse) response;
                Boolean result = tokenResponse.getSuccess();
                if (result != null) {
                    success = tokenResponse.getSuccess();
                    message = tokenResponse.getMessage();
                    code = tokenResponse.getCode();

                    String token = tokenResponse.token;
                    String s1 = " SUCCESS : " + tokenResponse.getSuccess();
                    String s2 = " MESSAGE : " + tokenResponse.getMessage();
                    String s3 = " CODE : " + tokenResponse.getCode();
                    String s4 = " Token : " + tokenResponse.token;
                    if (success) {
                        //true
                        mixpanelTracker.trackPersonalDetails(registrationState.firstName, registrationState.lastName, registrationState.email, true);
                        // The token is saved before USER_SHOW is issued, and the progress bar is
                        // left showing because the chain continues.
                        preferences.setBearerToken(token);
                        new UserApiClient(this, this).request(UserAction.USER_SHOW, null);
                    } else {
                        //false
                        mixpanelTracker.trackPersonalDetails(registrationState.firstName, registrationState.lastName, registrationState.email, false);
                        // The server's message becomes the alert title and "TRY AGAIN" its body,
                        // since showError takes (title, message).
                        showError(message, "TRY AGAIN");
                    }
                } else {
                    mixpanelTracker.trackPersonalDetails(registrationState.firstName, registrationState.lastName, registrationState.email, false);
                    showError("Sorry. Error occurred, please try again.", "OK");
                }
                break;
            }

            case USER_SHOW: {
                UsersResponse userResponse = (UsersResponse) response;
                Boolean getProfileResult = userResponse.getSuccess();
                if (getProfileResult != null) {
                    success = getProfileResult;
                    message = userResponse.getMessage();
                    code = userResponse.getCode();

                    String s1 = " SUCCESS : " + success;
                    String s2 = " MESSAGE : " + message;
                    String s3 = " CODE : " + code;

                    if (success) {
                        //true
                        UserProfile userProfile = userResponse.users.get(0);
                        mixpanelTracker.trackSignup(true, userProfile.id);
                        analyticsTracker.trackRegistration(userProfile);

                        // Facebook registration event
                        if (FeatureFlags.useFacebookAnalytics()) {
                            // The registration event is sent to the Facebook logger only while the
                            // feature flag is on, carrying the user id held by facebookAnalytics.
                            Bundle bundle = new Bundle();
                            bundle.putInt("user_id", facebookAnalytics.getUserId());
                            FacebookAnalytics.logger.logEvent("fb_mobile_complete_registration", bundle);
                        }

                        String s5 = "phone : " + userProfile.phone;
                        String s6 = "id : " + userProfile.id;
                        String s7 = "created_at : " + userProfile.createdAt;
                        String s8 = "updated_at : " + userProfile.updatedAt;
                        String s9 = "email : " + userProfile.email;
                        String s10 = "password : " + userProfile.password;
                        String s11 = "first_name : " + userProfile.firstName;
                        String s12 = "last_name : " + userProfile.lastName;
                        String s13 = "userLevel : " + userProfile.userLevel;
                        String s14 = "verified : " + userProfile.verified;
                        String s15 = "employee_pin : " + userProfile.employeePin;
                        String s16 = "phone_plus_cc : " + userProfile.phonePlusCc;
                        String s17 = "profile_url : " + userProfile.profileUrl;
                        String s18 = "referred_by : " + userProfile.referredBy;
                        String s19 = "referral_code : " + userProfile.referralCode;
                        String s20 = "vip : " + userProfile.vip;
                        String s21 = "src : " + userProfile.src;
                        String s22 = "iat : " + userProfile.iat;
                        String s23 = "exp : " + userProfile.exp;

                        // Login status and profile are written before any navigation, so the
                        // screens opened next can read them from preferences.
                        preferences.setLoggedStatus(2);
                        preferences.setPersonalInfo(userProfile);

                        //Storing of device token for Customer.io
                        new DeviceTokenUpdater(this, preferences).uploadDeviceToken();
                        // A non-null value means an address was stored before sign-up, and it is
                        // created on the server for the new account.
                        address = preferences.getActiveAddress();

                        if (address != null) {
                            AddressRequest addressRequest = new AddressRequest(address.getAddress1(), address.getAddress2(), address.getCity(), address.getState(), address.getZip(), address.getInstructions(), address.getVip(), address.getNickname(), address.getLat(), address.getLon());

                            // Drop-off coordinates fall back to the address's own coordinates when
                            // unset; for example a null drop-off latitude with lat 40.7 sends 40.7
                            // for both.
                            if (address.getDropOffLat() != null) {
                                addressRequest.setDropOffLat(address.getDropOffLat());
                            } else {
                                addressRequest.setDropOffLat(address.getLat());
                            }
                            if (address.getDropOffLon() != null) {
                                addressRequest.setDropOffLon(address.getDropOffLon());
                            } else {
                                addressRequest.setDropOffLon(address.getLon());
                            }

                            // The progress bar stays up until the ADDRESS_CREATE result arrives.
                            new UserApiClient(this, this).request(UserAction.ADDRESS_CREATE, addressRequest);
                        } else {
                            //Go to Add Address Page
                            hideProgress();
                            // With no stored address the user goes to address entry. finish()
                            // removes this screen so back cannot reopen the finished sign-up.
                            startActivity(new Intent(this, InitialAddingAddressActivity.class));
                            finish();
                        }
                    } else {
                        //false
                        mixpanelTracker.trackSignup(false, "-1");
                        showError(message, "TRY AGAIN");
                    }
                } else {
                    mixpanelTracker.trackSignup(false, "-1");
                    showError("Sorry. Error occurred, please try again.", "OK");
                }
                break;
            }

            case ADDRESS_CREATE: {
                AddressResponse addAddressResponse = (AddressResponse) response;
                Boolean addAddressResult = addAddressResponse.getSuccess();
                if (addAddressResult != null) {
                    success = addAddressResult;
                    message = addAddressResponse.getMessage();
                    code = addAddressResponse.getCode();

                    String s1 = " SUCCESS : " + addAddressResponse.getSuccess();
                    String s2 = " MESSAGE : " + addAddressResponse.getMessage();
                    String s3 = " CODE : " + addAddressResponse.getCode();

                    if (success) {
                        //true
                        mixpanelTracker.trackConfirmAddress(address, true);
                        // Copies the server-assigned id onto the local address and saves it back
                        // as the active address, so later screens see the stored id.
                        Integer id = addAddressResponse.address.getId();
                        address.setId(id);
                        preferences.setActiveAddress(address);

                        Intent regIntent = new Intent(this, MenuHomeActivity.class);
                        // Passes "signup" under the same "view" key that onCreate reads from its
                        // own intent.
                        regIntent.putExtra("view", "signup");
                        startActivity(regIntent);
                        hideProgress();
                        finish();
                    } else {
                        //false
                        mixpanelTracker.trackConfirmAddress(address, false);
                        showError(message, "OK");

                    }
                } else {
                    mixpanelTracker.trackConfirmAddress(address, false);
                    showError("Sorry. Error occurred, please try again.", "OK");
                }
                break;
            }
        }
    }

    @Override
    public void onActionError(Object action, String error_title, String error_desc) {
        // The error title and description become the alert's title and message, and the progress
        // bar is hidden first.
        showError(error_title, error_desc);
    }

    @Override
    public final void onAction(Object caller) {
        hideProgress();
        analyticsTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before preferences and analyticsTracker are used below, or those
        // fields are still null.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        // Stays empty when the launching intent carries no "view" extra, and is recorded as is in
        // the tracking event.
        String view = "";
        if (getIntent().hasExtra("view")) {
            view = getIntent().getExtras().getString("view");
        }

        EventData eventData = new EventData(this, "signup", "signup", "view", view, null, null, null);
        preferences.addUserTracking(eventData);
        // The Segment screen event is sent only when Facebook analytics is off.
        if (!FeatureFlags.useFacebookAnalytics()) {
            com.segment.analytics.Analytics.with(analyticsTracker.context).track(analyticsTracker.screens.signup, (com.segment.analytics.Properties) null);
        }
        // Earlier input is kept only when restoring from saved state while the static is still
        // set. A fresh launch always starts empty, so input from an earlier session does not carry
        // over.
        if (savedInstanceState == null || registrationState == null) {
            registrationState = new RegistrationState();
        }
        pager.setSwipeEnabled(false);
        RegistrationPagerAdapter pagerAdapter = new RegistrationPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        relLayBack.setOnClickListener(this);
    }

    @Override
    public void goToStep(int step) {
        String s = step + " Fragment Button Clicked";
        selectedAction = step;

        switch (selectedAction) {
            case 0: // step one done: show step two

                showStep(selectedAction);

                break;
            case 1: // step two done: register the user

                // Shown before the request. It is hidden again by showError, onAction or the
                // navigation branches of onActionResult.
                pbRegistration.setVisibility(View.VISIBLE);

                SignupBody signupBody = new SignupBody();
                // Only the phone is normalised through AppUtils; the other fields are copied from
                // registrationState unchanged.
                String pho = AppUtils.normalizePhoneNumber(registrationState.phone);
                signupBody.firstName = registrationState.firstName;
                signupBody.lastName = registrationState.lastName;
                signupBody.phone = pho;
                signupBody.referralCode = registrationState.referralCode;
                signupBody.email = registrationState.email;
                signupBody.password = registrationState.password;

                new UserApiClient(this, this).request(UserAction.REGISTER_USER, signupBody);

                break;

            case 100: // go to login
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("view", "signup");
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * The argument is the step just completed, not a page index. 0 shows page 1 with the step-two
     * title, and 1 goes back to page 0 with the step-one title; the back control uses showStep(1).
     */
    private void showStep(int step) {
        switch (step) {
            case 0:
                tvPageTitle.setText(getResources().getString(R.string.reg_app_bar_title_sign_up_step_2));
                pager.setCurrentItem(1);
                // Records the entered email each time page two is shown.
                analyticsTracker.trackPromoCode(registrationState.email);
                break;
            case 1:
                tvPageTitle.setText(getResources().getString(R.string.reg_app_bar_title_sign_up_step_1));
                pager.setCurrentItem(0);
                break;
        }
    }

    /**
     * Shared failure path for every request: it hides the progress bar, passes the title to
     * analyticsTracker, then shows the alert.
     */
    private void showError(String title, String message) {
        hideProgress();
        analyticsTracker.trackShareLink(title);
        AlertDialogs.showAlert(this, title, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relLayBack:
                // On page two the back control returns to page one and keeps the input. On page
                // one it leaves for HomeActivity.
                if (pager.getCurrentItem() == 1) {
                    showStep(1);
                } else {
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("view", "signup");
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("view", "signup");
        startActivity(intent);
        finish();
    }

    private void hideProgress() {
        pbRegistration.setVisibility(View.GONE);
    }

    /**
     * Fixed two-page adapter: position 0 is the email and password page and position 1 the second
     * page. getCount keeps positions inside 0 to 1, so the null return is never reached through
     * the pager.
     */
    public static final class RegistrationPagerAdapter extends FragmentPagerAdapter {

        public RegistrationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The text is stored under the fragment's "msg" argument.
                    return RegistrationStepOneFragment.newInstance("RegistrationStepOneFragment, Instance 1");
                case 1:
                    return RegistrationStepTwoFragment.newInstance("RegistrationStepTwoFragment, Instance 2");
            }
            return null;
        }

        @Override
        public final int getCount() {
            return 2;
        }
    }

}
