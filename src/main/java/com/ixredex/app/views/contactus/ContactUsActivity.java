/*
 * Shows a contact screen with website, email and phone options, and records a tracking event for
 * the screen view and for each tap before acting on it. Dagger injects the preferences and the two
 * trackers in onCreate, ButterKnife binds the views, and one click handler dispatches on the view
 * id. A website tap opens a browser intent only when a network check passes and otherwise shows an
 * alert, while email and phone are handed to ContactActions. Leaving through the back control or
 * the system back key logs a close event and finishes.
 */
package com.ixredex.app.views.contactus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.ContactActions;
import com.ixredex.app.utils.NetworkChecker;
import com.ixredex.app.utils.di.AnalyticsEnums;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.widgets.CustomAlertBox;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.tvPageName)
    TextView tvPageName;
    @Inject
    AppPreferences appPreferences;
    @Inject
    MixpanelTracker mixpanelTracker;
    @Inject
    AnalyticsTracker analyticsTracker;
    @BindView(R.id.btnEmail)
    Button btnEmail;
    @BindView(R.id.btnWeb)
    Button btnWeb;
    @BindView(R.id.btnPhone)
    Button btnPhone;
    /**
     * Passed to ContactActions.showCallDialog together with the activity.
     */
    private final String simpleName = ContactUsActivity.class.getSimpleName();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before anything below touches appPreferences; otherwise the @Inject
        // fields are still null when the screen view event is tracked.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_contact_us);
        // Binding has to follow setContentView so the @BindView ids resolve against the inflated
        // layout, and the listener calls below need these fields filled.
        ButterKnife.bind(this);
        // Track Screen view event
        final EventData eventData = new EventData(this, "contact_us",
                "contact_us", "view",
                "settings",
                null, null, null);
        appPreferences.addUserTracking(eventData);
        tvPageName.setText(getResources().getString(R.string.contact_us_page_name));
        // All four controls share this activity as their listener, and onClick tells them apart by
        // view id.
        relLayBack.setOnClickListener(this);
        btnEmail.setOnClickListener(this);
        btnPhone.setOnClickListener(this);
        btnWeb.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the close event is still recorded when the user
        // leaves with the system back key.
        closeActivity();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.relLayBack:
                closeActivity();
                break;
            case R.id.btnWeb:
                final EventData webevent = new EventData(this, "website",
                        "contact_us", "click",
                        null, null, null, null);
                appPreferences.addUserTracking(webevent);

                // Track Contact Us event with the Web
                mixpanelTracker.trackContactUs(AnalyticsEnums.ContactMethod.Web);
                analyticsTracker.trackContactUsWebsite();

                // Only the website route checks the network, and the tracking calls above run
                // before the check, so a tap is recorded even when the browser is not opened.
                if (new NetworkChecker(this).isConnected()) {
                    final Intent webLink = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://app.company.example/redirect/support"));
                    ContactActions.startIntentSafely(webLink, this);
                } else {
                    CustomAlertBox.show(this, "There is no Internet connection. Please check.", "OK", "").show();
                }
                break;
            case R.id.btnEmail:
                final EventData mailevent = new EventData(this, "email",
                        "contact_us", "click",
                        null, null, null, null);
                appPreferences.addUserTracking(mailevent);

                // Track Contact Us event with the Email
                mixpanelTracker.trackContactUs(AnalyticsEnums.ContactMethod.Mail);
                analyticsTracker.trackSearch(AnalyticsTracker.ContactMethods.email);
                ContactActions.sendSupportEmail(this);
                break;
            case R.id.btnPhone:
                final EventData callEvent = new EventData(this, "call",
                        "contact_us", "click",
                        null, null, null, null);
                appPreferences.addUserTracking(callEvent);

                // Track Contact Us event with the Phone
                mixpanelTracker.trackContactUs(AnalyticsEnums.ContactMethod.Phone);
                analyticsTracker.trackSearch(AnalyticsTracker.ContactMethods.telephone);
                // Unlike the website route, the email and phone routes make no connection check
                // before delegating to ContactActions.
                ContactActions.showCallDialog(this, simpleName);
                break;
        }
    }

    // Track Event and Finish activity
    private void closeActivity() {
        // Shared by the back control and onBackPressed, so both ways out log the same click event
        // before finishing.
        final EventData eventData = new EventData(this, "ic_grey_close",
                "contact_us",
                "click", null, null, null, null);
        appPreferences.addUserTracking(eventData);
        finish();
    }
}
