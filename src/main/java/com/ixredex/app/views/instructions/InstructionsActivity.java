/*
 * Lets the user edit the driver note and save it, with the logic kept in an injected presenter.
 * onCreate binds the views and calls presenter.start, which fills the text field. Save passes the
 * trimmed text to the presenter, which answers through the InstructionsView methods: progress
 * while a request runs, errors or no-connection alerts, and onInstructionsSaved to close with
 * RESULT_OK.
 */
package com.ixredex.app.views.instructions;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Edits the note for the driver on the active address. It closes with RESULT_OK once the note is
 * stored, so checkout reads it back.
 */
public class InstructionsActivity extends AppCompatActivity implements View.OnClickListener,
        InstructionsContract.InstructionsView {

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.etInstructions)
    EditText etInstructions;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.pbInstructions)
    ProgressBar pbInstructions;

    /**
     * These fields, the presenter included, are set by AndroidInjection.inject at the start of
     * onCreate.
     */
    @Inject
    AppPreferences preferences;
    @Inject
    MixpanelTracker mixpanelTracker;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    InstructionsContract.InstructionsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate means the presenter exists before anything else in
        // onCreate uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        ButterKnife.bind(this);

        relLayBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        // start comes after ButterKnife.bind, because it calls showInstructions, which writes into
        // etInstructions.
        presenter.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relLayBack:
                finish();
                break;
            case R.id.btnSave:
                // Surrounding spaces are trimmed, so a note of only spaces is saved as an empty
                // string.
                presenter.saveInstructions(etInstructions.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showInstructions(String instructions) {
        // A stored note of null shows as an empty field.
        etInstructions.setText(instructions != null ? instructions : "");
    }

    @Override
    public void showProgress(boolean show) {
        pbInstructions.setVisibility(show ? View.VISIBLE : View.GONE);
        // Save is disabled while progress shows, so a second save cannot start during a running
        // request.
        btnSave.setEnabled(!show);
    }

    @Override
    public void showError(String message, String button) {
        analyticsTracker.trackShareLink(message);
        AlertDialogs.showAlert(this, message, button);
    }

    @Override
    public void showNoInternet() {
        analyticsTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

    /**
     * RESULT_OK lets the caller know the note was stored and can be read again.
     */
    @Override
    public void onInstructionsSaved() {
        setResult(RESULT_OK);
        finish();
    }
}
