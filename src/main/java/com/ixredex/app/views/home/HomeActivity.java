/*
 * Landing screen that lets the user log in, sign up, or skip ahead to the menu. On creation it
 * records a "home" view event, taking the referrer from the optional "view" extra. It starts a
 * Mixpanel session when no "UserID" super property is set yet, and shows a sign-up prompt when
 * launched with the cart extra. Each click records its own event, opens the next screen with
 * "view" set to "home", and finishes this activity, so Back does not return here.
 */
package com.ixredex.app.views.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.cart.CartActivity;
import com.ixredex.app.views.login.LoginActivity;
import com.ixredex.app.views.menuhome.MenuHomeActivity;
import com.ixredex.app.views.registration.RegistrationActivity;
import com.ixredex.app.widgets.CustomAlertBox;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnSignUp)
    Button btnSignUp;
    @BindView(R.id.tvSkip)
    TextView tvSkip;

    /**
     * Holds the MixpanelAPI instance taken from the injected tracker in onCreate, used only to
     * check the super properties.
     */
    private MixpanelAPI userInfo;

    @Inject
    AppPreferences preferences;
    @Inject
    MixpanelTracker mixpanelTracker;
    @Inject
    AnalyticsTracker errorDisplayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the preferences, mixpanelTracker and errorDisplayer fields are read below.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        String viewName = "";
        // The extra is optional, so the lookup is guarded and the earlier default stays when the
        // screen opens without a referrer.
        if (getIntent().hasExtra("view")) {
            viewName = getIntent().getExtras().getString("view");
        }
        EventData data = new EventData(HomeActivity.this, "home", "home", "view", viewName, null, null, null);
        preferences.addUserTracking(data);
        userInfo = mixpanelTracker.mixpanel;
        // A session is started only while no "UserID" super property exists, so reopening this
        // screen after an identity is set does not start another session.
        if (!userInfo.getSuperProperties().has("UserID")) {
            mixpanelTracker.trackSessionStart("");
        }
        btnLogin.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);

        // CartActivity's className is used as the extra key, so only its presence is tested and
        // its value is never read.
        if (getIntent().hasExtra(CartActivity.className)) {
            CustomAlertBox customAlertBox = CustomAlertBox.show(HomeActivity.this, "Please create an account to place an order.", "OK, GOT IT!", "");
            customAlertBox.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Declared outside the switch so each case can assign its own event; an unknown view id
        // records nothing.
        EventData data = null;
        switch (view.getId()) {
            case R.id.btnLogin:
                data = new EventData(HomeActivity.this, "login", "home", "click", null, null, null, null);
                preferences.addUserTracking(data);
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("view", "home");
                startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack; each of
                // the three branches does the same.
                finish();
                break;
            case R.id.btnSignUp:
                data = new EventData(HomeActivity.this, "signup", "home", "click", null, null, null, null);
                preferences.addUserTracking(data);
                Intent intent1 = new Intent(this, RegistrationActivity.class);
                intent1.putExtra("view", "home");
                startActivity(intent1);
                finish();
                break;
            case R.id.tvSkip:
                data = new EventData(HomeActivity.this, "explore", "home", "click", null, null, null, null);
                preferences.addUserTracking(data);
                // Only the skip branch writes the logged status, before leaving for the menu.
                preferences.setLoggedStatus(1);
                // The Segment event is sent only while the feature flag allows tracking, using the
                // context and event name held by the injected tracker.
                if (!FeatureFlags.isTrackingDisabled()) {
                    com.segment.analytics.Analytics.with(errorDisplayer.context).track(errorDisplayer.events.exploreEvent, (com.segment.analytics.Properties) null);
                }
                Intent intent2 = new Intent(this, MenuHomeActivity.class);
                intent2.putExtra("view", "home");
                startActivity(intent2);
                finish();
                break;
        }
    }
}
