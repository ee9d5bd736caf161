/*
 * Guides a customer through collecting an order from a delivery robot, one step at a time. The
 * starting step comes from the launching intent. showState colors the step labels, shows check
 * images for finished steps, and gives the single command button its text and a handler for the
 * next command. Each tap sends that command for the order through OrderRepository. A 200 result
 * moves currentState on by one and redraws, and step 5 closes the screen with RESULT_OK.
 */
package com.ixredex.app.views.singleorder.starship;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.order.OrderContract;
import com.ixredex.app.api.order.OrderRepository;
import com.ixredex.app.models.network.requestmodels.checkout.CommandRequest;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.ContactActions;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivity;
import com.ixredex.app.widgets.CustomAlertBox;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Serves as its own click listener for the back area and the support link, and as the callback for
 * its OrderRepository requests.
 */
public class StarshipControlActivity extends AppCompatActivity implements View.OnClickListener, ActionCallback, OrderContract {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    /**
     * Bound to the relLayHamburger id even though the field is named relLayBack; onClick switches
     * on that id.
     */
    @BindView(R.id.relLayHamburger)
    RelativeLayout relLayBack;
    @BindView(R.id.pbStarship)
    ProgressBar pbStarship;
    @BindView(R.id.tvFoundRobot)
    TextView tvFoundRobot;
    @BindView(R.id.tvUnlockRobot)
    TextView tvUnlockRobot;
    @BindView(R.id.tvOpenLid)
    TextView tvOpenLid;
    @BindView(R.id.tvCloseLid)
    TextView tvCloseLid;
    @BindView(R.id.ivFoundRobot)
    ImageView ivFoundRobot;
    @BindView(R.id.ivUnlockRobot)
    ImageView ivUnlockRobot;
    @BindView(R.id.ivOpenLid)
    ImageView ivOpenLid;
    @BindView(R.id.btnRobotCommand)
    Button btnRobotCommand;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvContactSupport)
    TextView tvContactSupport;

    private final String TAG = StarshipControlActivity.class.getSimpleName();
    /**
     * The step now shown. showState acts only on values 1 to 5, and each successful command adds
     * one.
     */
    private int currentState;
    /**
     * The order that every command targets; it is 0 when the intent lacks the extra.
     */
    private int orderId;
    /**
     * Set by AndroidInjection.inject in onCreate and used only on the failure paths, to record
     * error text.
     */
    @Inject
    AnalyticsTracker errorLogger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);

        setContentView(R.layout.activity_starship_control);
        // Must come after setContentView, because binding searches the content view and throws if
        // a required view is missing.
        ButterKnife.bind(this);
        ivIcon.setImageResource(R.drawable.ic_arrow_back_white);
        relLayBack.setOnClickListener(this);
        tvContactSupport.setOnClickListener(this);
        orderId = getIntent().getIntExtra("ipc_od_id", 0);
        // Without a step extra there is nothing to show, so the screen closes at once. A step
        // value outside 1 to 5 leaves the button with no handler from this class.
        if (getIntent().hasExtra(ActiveOrderActivity.STARSHIP_STATUS_EXTRA)) {
            currentState = getIntent().getIntExtra(ActiveOrderActivity.STARSHIP_STATUS_EXTRA, 0);
            showState(currentState);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back area and the support link register this listener; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.relLayHamburger:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.tvContactSupport:
                ContactActions.showCallDialog(this, TAG);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key is handled like the back icon, so the caller gets RESULT_OK here
        // rather than the default cancel result.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Each call replaces the button's click handler, so a tap can only send the latest step's
     * command. The current step's label gets the active color and earlier labels the normal color.
     */
    private void showState(int state) {
        switch (state) {
            // Step 1 highlights only the first label and keeps the button's layout text. Its
            // handler sends UNLOCK without touching currentState, so a success moves to step 2.
            case 1:
                tvFoundRobot.setTextColor(getResources().getColor(R.color.color_starship_state_active));
                btnRobotCommand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendCommand("UNLOCK");
                        // The button is disabled while a request runs, so a double tap cannot send
                        // the command twice. It is enabled again when the request ends.
                        btnRobotCommand.setEnabled(false);
                    }
                });
                break;
            case 2:
                tvFoundRobot.setTextColor(getResources().getColor(R.color.color_starship_state_normal));
                tvUnlockRobot.setTextColor(getResources().getColor(R.color.color_starship_state_active));
                tvOpenLid.setTextColor(getResources().getColor(R.color.color_starship_state_normal));
                tvCloseLid.setTextColor(getResources().getColor(R.color.color_starship_state_normal));
                ivFoundRobot.setVisibility(View.VISIBLE);
                btnRobotCommand.setText("UNLOCK ROBOT");
                btnRobotCommand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendCommand("UNLOCK");
                        btnRobotCommand.setEnabled(false);
                        // Pins the step to this stage. For example, a 200 result turns 2 into 3
                        // and redraws the button as I GOT MY ORDER!.
                        currentState = 2;
                    }
                });
                break;
            case 3:
                tvFoundRobot.setTextColor(getResources().getColor(R.color.color_starship_state_normal));
                tvUnlockRobot.setTextColor(getResources().getColor(R.color.color_starship_state_normal));
                tvOpenLid.setTextColor(getResources().getColor(R.color.color_starship_state_active));
                tvCloseLid.setTextColor(getResources().getColor(R.color.color_starship_state_normal));
                ivFoundRobot.setVisibility(View.VISIBLE);
                ivUnlockRobot.setVisibility(View.VISIBLE);
                btnRobotCommand.setText("I GOT MY ORDER!");
                btnRobotCommand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendCommand("RECEIVE");
                        btnRobotCommand.setEnabled(false);
                        currentState = 3;
                    }
                });
                break;
            case 4:
                tvFoundRobot.setTextColor(getResources().getColor(R.color.color_starship_state_normal));
                tvUnlockRobot.setTextColor(getResources().getColor(R.color.color_starship_state_normal));
                tvOpenLid.setTextColor(getResources().getColor(R.color.color_starship_state_normal));
                tvCloseLid.setTextColor(getResources().getColor(R.color.color_starship_state_active));
                ivFoundRobot.setVisibility(View.VISIBLE);
                ivUnlockRobot.setVisibility(View.VISIBLE);
                ivOpenLid.setVisibility(View.VISIBLE);
                btnRobotCommand.setText("LOCK AND SEND HOME");
                btnRobotCommand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendCommand("DONE");
                        btnRobotCommand.setEnabled(false);
                        currentState = 4;
                    }
                });
                break;
            // Reached after DONE succeeds at step 4, or directly from the intent, and ends the
            // flow like the back actions.
            case 5:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    public void sendCommand(String commandToSend) {
        // The bar stays visible until one of the callbacks below calls hideProgress.
        pbStarship.setVisibility(View.VISIBLE);
        // Only the command text changes between steps; the order is the one being tracked.
        CommandRequest commandRequest = new CommandRequest(orderId, commandToSend);
        // A new repository is created for each command, with this activity passed as both
        // arguments; the result handled below is matched by the SEND_STARSHIP_COMMAND key.
        OrderRepository or = new OrderRepository(this, this);
        or.sendRequest(OrderRequest.SEND_STARSHIP_COMMAND, commandRequest);
    }

    @Override
    public void onActionResult(Object requestCode, Object result) {
        // requestCode is cast to OrderRequest, and only SEND_STARSHIP_COMMAND is handled.
        switch ((OrderRequest) requestCode) {
            case SEND_STARSHIP_COMMAND:
                // The result is unboxed as an int, and only exactly 200 counts as success.
                int responseCode = (int) result;
                if (responseCode == 200) {
                    // Advances and redraws before the button is enabled, so the re-enabled button
                    // already carries the next step's handler.
                    currentState = currentState + 1;
                    showState(currentState);
                    btnRobotCommand.setEnabled(true);
                    hideProgress();
                } else {
                    // On this path the button is enabled again and the progress bar is hidden.
                    btnRobotCommand.setEnabled(true);
                    hideProgress();
                    // currentState is unchanged, so pressing again repeats the same command.
                    CustomAlertBox.show(this, "Sorry. Error occurred, please try again.", "TRY AGAIN", "")
                            .show();
                }
                break;
        }
    }

    private void hideProgress() {
        pbStarship.setVisibility(View.GONE);
    }

    @Override
    public void onActionError(Object action, String errorText, String message) {
        // Request errors hide the progress bar and enable the button again. They log the error text
        // and show it to the user.
        hideProgress();
        btnRobotCommand.setEnabled(true);
        // Records the error text through trackShareLink, then shows it together with message.
        errorLogger.trackShareLink(errorText);
        AlertDialogs.showAlert(this, errorText, message);
    }

    @Override
    public void onAction(Object action) {
        hideProgress();
        btnRobotCommand.setEnabled(true);
        errorLogger.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }
}
