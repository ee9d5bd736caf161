/*
 * Displays the referral restrictions layout and closes itself when the back area is tapped; it
 * keeps no state of its own and makes no requests.
 */
package com.ixredex.app.views.referafriend;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

/**
 * Shows the terms that limit referral rewards.
 */
public class ReferalRestrictionActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referal_restriction);
        // Binding must follow setContentView because relLayBack is looked up in the inflated
        // layout; before that the field is null and the listener setup below would throw.
        ButterKnife.bind(this);

        relLayBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.relLayBack) {
            // finish returns to whichever screen started this one; no result is set for it.
            finish();
        }
    }
}
