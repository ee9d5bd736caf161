/*
 * Shows the signed-in user's referral code and a link built from it, and offers copy and share.
 * onCreate reads the code from the stored profile once, builds the link and keeps both in fields.
 * The copy and share handlers use those fields and report the code to the analytics tracker.
 */
package com.ixredex.app.views.referafriend;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Shows the signed-in user's referral code and link, and copies or shares the link.
 */
public class ReferAFriendActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.tvReferralCode)
    TextView tvReferralCode;
    @BindView(R.id.tvReferralLink)
    TextView tvReferralLink;
    @BindView(R.id.btnCopy)
    Button btnCopy;
    @BindView(R.id.btnShare)
    Button btnShare;

    /**
     * Set by AndroidInjection.inject at the start of onCreate.
     */
    @Inject
    AppPreferences preferences;
    @Inject
    MixpanelTracker mixpanelTracker;
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Set once in onCreate and used by both click handlers; the code is never null.
     */
    private String referralCode;
    private String referralLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_a_friend);
        ButterKnife.bind(this);

        UserProfile profile = preferences.getPersonalInfo();
        // A missing profile or code gives "", so the link is just the prefix; a code "AB12" gives
        // the prefix followed by "AB12".
        referralCode = profile != null && profile.referralCode != null ? profile.referralCode : "";
        // The same link form as the one order tracking shows.
        referralLink = String.format("%s%s", "https://shop.example/r/", referralCode);
        // The code and link shown are the same values the buttons copy and share.
        tvReferralCode.setText(referralCode);
        tvReferralLink.setText(referralLink);

        relLayBack.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relLayBack:
                finish();
                break;
            case R.id.btnCopy:
                // The clipboard gets the full link, not the bare code, labelled "Code".
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Code", referralLink));
                // The label stays as "copied" for the rest of the screen's life; nothing changes
                // it back.
                btnCopy.setText(getString(R.string.refer_a_friend_copied));
                analyticsTracker.trackShare(AnalyticsTracker.ShareChannels.copy, referralCode);
                break;
            case R.id.btnShare:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The share text is a string resource with the link passed in as its format
                // argument.
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.refer_a_friend_share_text, referralLink));
                analyticsTracker.trackShare(AnalyticsTracker.ShareChannels.social, referralCode);
                // A chooser lets the user pick the app, and tracking happens before it opens.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.refer_a_friend_share_title)));
                break;
        }
    }
}
