/*
 * Account hub screen. On create it injects the analytics tracker and preferences, binds its views,
 * publishes itself in the static instance field and wires four tap targets. On every resume it
 * refills the name and email from the profile cached in preferences. Taps either finish the screen
 * or start the details, address or payment-card screen, and the last two get the same pair of
 * extras.
 */
package com.ixredex.app.views.useraccount;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.views.address.selectaddress.SelectAddressActivity;
import com.ixredex.app.views.payments.PaymentCardListActivity;
import com.ixredex.app.views.useraccountdetails.UserAccountDetailsActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * The signed-in user's account: leads to the account details, the saved addresses and the payment
 * cards. The address flow closes this screen through instance once a new address is saved.
 */
public class UserAccountActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the most recently created activity, assigned in onCreate; the test application resets
     * it to null before each test.
     */
    public static UserAccountActivity instance;

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserEmail)
    TextView tvUserEmail;
    @BindView(R.id.relLayAccountDetails)
    RelativeLayout relLayAccountDetails;
    @BindView(R.id.relLayAddresses)
    RelativeLayout relLayAddresses;
    @BindView(R.id.relLayPayment)
    RelativeLayout relLayPayment;

    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    AppPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as dagger.android asks of activities, so
        // preferences and the tracker are set before any later step reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account);
        ButterKnife.bind(this);
        // Published only after binding, so code that reaches this screen through instance finds
        // its views already bound.
        instance = this;

        relLayBack.setOnClickListener(this);
        relLayAccountDetails.setOnClickListener(this);
        relLayAddresses.setOnClickListener(this);
        relLayPayment.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Read on each resume rather than once in onCreate, so a profile cached while other
        // screens were open shows when the user comes back.
        super.onResume();
        UserProfile profile = preferences.getPersonalInfo();
        // With no cached profile both fields keep whatever text they already had.
        if (profile != null) {
            // Null names become empty and trim drops the spare space: first name Jane with no last
            // name formats as "Jane " and becomes "Jane"; with no names at all the result is an
            // empty string.
            tvUserName.setText(String.format("%s %s", profile.firstName != null ? profile.firstName : "",
                    profile.lastName != null ? profile.lastName : "").trim());
            tvUserEmail.setText(profile.email != null ? profile.email : "");
        }
    }

    @Override
    public void onClick(View view) {
        // Ids other than these four fall through and do nothing; only the views wired in onCreate
        // send clicks here.
        switch (view.getId()) {
            case R.id.relLayBack:
                finish();
                break;
            case R.id.relLayAccountDetails:
                startActivity(new Intent(this, UserAccountDetailsActivity.class));
                break;
            case R.id.relLayAddresses:
                Intent addressIntent = new Intent(this, SelectAddressActivity.class);
                // The address and payment screens both get a view extra of account and
                // ipc_back_to_activity set to 2; what those values mean is decided by the screens
                // that read them.
                addressIntent.putExtra("view", "account");
                addressIntent.putExtra("ipc_back_to_activity", 2);
                startActivity(addressIntent);
                break;
            case R.id.relLayPayment:
                Intent paymentIntent = new Intent(this, PaymentCardListActivity.class);
                paymentIntent.putExtra("view", "account");
                paymentIntent.putExtra("ipc_back_to_activity", 2);
                startActivity(paymentIntent);
                break;
        }
    }
}
