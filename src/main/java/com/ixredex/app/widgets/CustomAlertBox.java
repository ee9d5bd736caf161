/*
 * A dialog with several layout variants chosen by a type string, built only through four static
 * methods that construct it, apply shared window settings in configure and return it for the
 * caller to display. On display, onCreate maps the type to a layout, binds views with ButterKnife,
 * fills texts and attaches click handlers that dismiss the dialog and then pass a configured
 * action string and a value to a ResultListener. The listener and the latest dialog live in static
 * fields, so each new dialog replaces the previous listener. One variant's close button records a
 * tracking event through AppPreferences instead of calling the listener.
 */
package com.ixredex.app.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.utils.AppPreferences;

import java.util.HashMap;

public class CustomAlertBox extends Dialog {

    /**
     * Receives the action string configured for the pressed control, plus a value that depends on
     * the variant: trimmed email text, a whole-number rating, an empty string or a single space.
     */
    public interface ResultListener {
        void onResult(String action, String value);
    }

    /**
     * Assigned only by the four-argument constructor; read by the code 3 close handler to build
     * its tracking event.
     */
    Context context;
    /**
     * Static, so shared by every instance: handlers of any open dialog call whichever listener was
     * stored last.
     */
    static ResultListener callback;

    private String message, subtext1, subtext2, subtext3, button1Text, button2Text, type;
    /**
     * Action strings handed back to the listener; a null or empty one means that control reports
     * nothing.
     */
    String button1Callback, button2Callback;

    /**
     * Filled by ButterKnife.bind in onCreate; views the chosen layout lacks stay null, so each
     * case touches only views its layout holds.
     */
    @BindView(R.id.tvAlertMsg) TextView tvAlertMsg;
    @BindView(R.id.tvSubtext1) TextView tvSubtext1;
    @BindView(R.id.tvSubtext2) TextView tvSubtext2;
    @BindView(R.id.tvSubtext3) TextView tvSubtext3;

    @BindView(R.id.ibClose) ImageButton ibClose;

    @BindView(R.id.btnAlertButton1) Button btnAlertButton1;
    @BindView(R.id.btnAlertButton2) Button btnAlertButton2;

    @BindView(R.id.ivRobot) ImageView ivRobot;

    @BindView(R.id.etEmail) EditText etEmail;

    @BindView(R.id.ratingBar) RatingBar ratingBar;
    @BindView(R.id.tvRatingValue) TextView tvRatingValue;

    /**
     * Preferences singleton, also used here to record user tracking events.
     */
    AppPreferences tracker;

    /**
     * Used by showWithButtons: three subtexts, but no listener, second button or action strings.
     */
    private CustomAlertBox(Context context, String message, String subtext1, String subtext2, String subtext3 , String button1Text, String type) {
        super(context);
        tracker = AppPreferences.getInstance(context);
        this.message = message;
        this.subtext1 = subtext1;
        this.subtext2 = subtext2;
        this.subtext3 = subtext3;
        this.button1Text = button1Text;
        // A null type becomes the empty string, which matches no case in onCreate and falls to the
        // default layout; the later equals calls rely on it being non-null.
        this.type = type == null ? "" : type;
    }

    private CustomAlertBox(Context context, String message, String button1Text, String type) {
        super(context);
        tracker = AppPreferences.getInstance(context);
        this.message = message;
        this.button1Text = button1Text;
        this.context = context;
        this.type = type == null ? "" : type;
    }

    /**
     * Used by both callback methods; it overwrites the static listener at once, before the dialog
     * is ever displayed.
     */
    private CustomAlertBox(Context context, String message, String subtext1, String subtext2, String button1Text, String button2Text, ResultListener resultCb, String button1Callback, String button2Callback, String type) {
        super(context);
        //Setup callback
        callback = resultCb;
        tracker = AppPreferences.getInstance(context);
        this.type = type == null ? "" : type;
        this.message = message;
        this.subtext1 = subtext1 == null ? null : subtext1;
        this.subtext2 = subtext2 == null ? null : subtext2;
        this.button1Text = button1Text;
        this.button2Text = button2Text == null ? null : button2Text;
        this.button1Callback = button1Callback;
        this.button2Callback = button2Callback == null ? null : button2Callback;

    }

    /**
     * Most recently built dialog; configure works on this field, so it must be assigned before
     * configure runs.
     */
    private static CustomAlertBox current;

    public static CustomAlertBox show(Context context, String message, String button1Text, String type) {
        // Dropping the old reference does not dismiss that dialog; it only clears the shared
        // listener, and this constructor sets no new one.
        if(current != null) {
            callback = null;
            current = null;
        }
        current = new CustomAlertBox(context, message, button1Text, type);
        configure();
        return current;
    }

    public static CustomAlertBox showWithButtons(Context context, String message, String subtext1, String subtext2, String subtext3, String button1Text, String type){
        if(current != null) {
            callback = null;
            current = null;
        }
        current = new CustomAlertBox(context, message, subtext1, subtext2, subtext3, button1Text, type);
        configure();
        return current;
    }

    public static CustomAlertBox showWithCallback(Context context, String message, String button1Text, ResultListener callback, String button1Callback, String type) {
        if(current != null) {
            current = null;
            CustomAlertBox.callback = null;
        }
        current = new CustomAlertBox(context, message, null, null, button1Text, null, callback, button1Callback, null, type);
        configure();
        // Runs after configure turned touch-outside cancelling off, so this variant alone closes
        // on a tap outside.
        current.setCanceledOnTouchOutside(true);
        return current;
    }

    public static CustomAlertBox showWithCallbackAndButtons(Context context, String message, String subtext1, String subtext2, String button1Text, String button2Text, ResultListener callback, String button1Callback, String button2Callback, String type){
        if(current != null) {
            current = null;
            CustomAlertBox.callback = null;
        }
        current = new CustomAlertBox(context, message, subtext1, subtext2, button1Text, button2Text, callback, button1Callback, button2Callback, type);
        configure();
        return current;
    }


    /**
     * Must run before the dialog is shown, since requestWindowFeature has to precede
     * setContentView; setCancelable(false) keeps the back key from closing it, leaving the
     * layout's controls as the way out.
     */
    private static void configure() {
        current.requestWindowFeature(Window.FEATURE_NO_TITLE);
        current.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        current.setCancelable(false);
        current.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested again before any setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // True only for a non-null, non-empty second button label; it picks the two-button layout
        // in the default branch.
        Boolean flag = (button2Text != null && !TextUtils.isEmpty(button2Text) ? true : false);

        // Map the alert type to its layout variant
        int type = -1;
        // Unknown strings, including the empty string from a null type, leave the code at -1 and
        // reach the default branch.
        switch (this.type){
            case "Starship":
                type = 0;
                break;
            case "Notify":
                type = 1;
                break;
            case "deals":
                type = 2;
                break;
            case "reorder":
                type = 3;
                break;
            case "app_rating":
                type = 4;
                break;
            case "View Hours":
                type = 5;
                break;
            case "DishScore":
                type = 6;
                break;
            case "DishScoreConflictError":
                type = 7;
                break;
        }

        switch (type) {

            case 0:
                // Code 0 puts a fixed explanatory text into the first subtext, ignoring any
                // subtext passed in.
                setContentView(R.layout.layout_custom_alert_box_starship);
                // Binding must follow setContentView in every case, because views are looked up in
                // the layout just set.
                ButterKnife.bind(this);
                tvSubtext1.setText("By checking this option, your order may be delivered at the curb by a self-driving robot delivery vehicle. Special instructions will be provided after your order is on its way if your delivery qualifies.");
                tvSubtext1.setVisibility(View.VISIBLE);
                break;

            case 1:
                setContentView(R.layout.layout_custom_alert_box_notify);
                ButterKnife.bind(this);
                // Dismisses first, then reports the email field's trimmed text; the generic button
                // 1 handler below skips this type, so this one stays.
                btnAlertButton1.setOnClickListener(view -> {
                    dismiss();
                    if (callback != null && !TextUtils.isEmpty(button1Callback)) {
                        callback.onResult(button1Callback, etEmail.getText().toString().trim());
                    }
                });
                break;

            case 2:
                setContentView(R.layout.layout_custom_alert_box_deals);
                ButterKnife.bind(this);
                // Code 2 fills all three subtexts but sets visibility only on the first; the
                // others keep the layout's visibility.
                tvSubtext1.setVisibility(View.VISIBLE);
                tvSubtext1.setText(subtext1);
                tvSubtext2.setText(subtext2);
                tvSubtext3.setText(subtext3);
                break;

            case 3:
                setContentView(R.layout.layout_custom_alert_box_reorder);
                ButterKnife.bind(this);
                tvSubtext1.setVisibility(View.VISIBLE);
                tvSubtext1.setText(subtext1);
                tvSubtext2.setText(subtext2);
                btnAlertButton2.setText(button2Text);
                btnAlertButton2.setOnClickListener(view -> {
                    dismiss();
                    // Button 2 reports its action with an empty value; the close button here calls
                    // no listener.
                    if (callback != null && button2Callback != null && !TextUtils.isEmpty(button2Callback)) {
                        callback.onResult(button2Callback, "");
                    }
                });
                ibClose.setOnClickListener(view -> {
                    dismiss();
                    // Builds an EventData from fixed strings, attaches custom data mapping "0" to
                    // "Cancel", and hands it to the tracker.
                    EventData eventData = new EventData(context, "reorder_edge_case", "menu", "click", null, null, null, null);
                    HashMap<String, String> customData = new HashMap<>();
                    customData.put("0", "Cancel");
                    eventData.customData = customData;
                    tracker.addUserTracking(eventData);
                });
                break;

            case 4:
                setContentView(R.layout.layout_custom_alert_box_2btn);
                ButterKnife.bind(this);
                tvSubtext1.setVisibility(View.VISIBLE);
                tvSubtext1.setText(subtext1);
                // Code 4 shares the two-button layout with code 5 and additionally shows the image
                // view.
                ivRobot.setVisibility(View.VISIBLE);
                btnAlertButton2.setText(button2Text);
                btnAlertButton2.setOnClickListener(view -> {
                    dismiss();
                    if (callback != null && button2Callback != null && !TextUtils.isEmpty(button2Callback)) {
                        callback.onResult(button2Callback, "");
                    }
                });
                break;

            case 5:
                setContentView(R.layout.layout_custom_alert_box_2btn);
                ButterKnife.bind(this);
                tvSubtext1.setVisibility(View.VISIBLE);
                tvSubtext1.setText(subtext1);
                btnAlertButton2.setText(button2Text);
                btnAlertButton2.setOnClickListener(view -> {
                    dismiss();
                    if (callback != null && button2Callback != null && !TextUtils.isEmpty(button2Callback)) {
                        callback.onResult(button2Callback, "");
                    }
                });
                break;

            case 6:
                setContentView(R.layout.layout_custom_alert_box_dish_score);
                ButterKnife.bind(this);
                // Code 6: button 1 reports the rating to the first action; button 2 and the close
                // button both report it to the second.
                ibClose.setVisibility(View.VISIBLE);
                tvSubtext1.setVisibility(View.VISIBLE);
                tvSubtext1.setText(subtext1);
                tvSubtext2.setText(subtext2);
                btnAlertButton2.setText(button2Text);

                // Button 1 stays unclickable until the first rating change enables it. Setting an
                // OnClickListener makes a view clickable again, so clickability is turned off
                // after the listener is attached.
                btnAlertButton1.setOnClickListener(view -> {
                    dismiss();
                    // The float rating is truncated, e.g. 3.5 becomes 3, and sent as its decimal
                    // string.
                    int rating = (int) ratingBar.getRating();
                    if (callback != null && button1Callback != null && !TextUtils.isEmpty(button1Callback)) {
                        callback.onResult(button1Callback, String.valueOf(rating));
                    }
                });
                btnAlertButton1.setClickable(false);

                btnAlertButton2.setOnClickListener(view -> {
                    dismiss();
                    int rating = (int) ratingBar.getRating();
                    if (callback != null && button2Callback != null && !TextUtils.isEmpty(button2Callback)) {
                        callback.onResult(button2Callback, String.valueOf(rating));
                    }
                });

                ibClose.setOnClickListener(view -> {
                    dismiss();
                    int rating = (int) ratingBar.getRating();
                    if (callback != null && button2Callback != null && !TextUtils.isEmpty(button2Callback)) {
                        callback.onResult(button2Callback, String.valueOf(rating));
                    }
                });

                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // Truncation picks the label: 0 clears it and 1 to 5 map to the five fixed
                        // words, e.g. 4.5 gives 4 and shows "Great"; any other value leaves the
                        // label as it was.
                        int value = (int) rating;
                        switch (value) {
                            case 0:
                                tvRatingValue.setText("");
                                break;
                            case 1:
                                tvRatingValue.setText("Terrible");
                                break;
                            case 2:
                                tvRatingValue.setText("Not good");
                                break;
                            case 3:
                                tvRatingValue.setText("OK");
                                break;
                            case 4:
                                tvRatingValue.setText("Great");
                                break;
                            case 5:
                                tvRatingValue.setText("Amazing!");
                                break;
                        }
                        // Any change, from the user or from code, enables button 1, so it is
                        // unclickable only until the first change.
                        btnAlertButton1.setClickable(true);
                    }
                });
                break;

            case 7:
                setContentView(R.layout.layout_custom_alert_box_ds_conflict_msg);
                ButterKnife.bind(this);
                tvSubtext1.setText(subtext1);
                tvSubtext1.setVisibility(View.VISIBLE);
                ibClose.setVisibility(View.VISIBLE);

                ibClose.setOnClickListener(view -> {
                    dismiss();
                });

                // Replaced after the switch by the generic handler, so for this type button 1
                // reports a single space instead of an empty string.
                btnAlertButton1.setOnClickListener(view -> {
                    dismiss();
                    if (callback != null && button1Callback != null && !TextUtils.isEmpty(button1Callback)) {
                        callback.onResult(button1Callback, "");
                    }
                });
                btnAlertButton2.setOnClickListener(view -> {
                    dismiss();
                    if (callback != null && button2Callback != null && !TextUtils.isEmpty(button2Callback)) {
                        callback.onResult(button2Callback, "");
                    }
                });
                break;

            default:
                if(flag){
                    setContentView(R.layout.layout_custom_alert_box_2btn);
                    ButterKnife.bind(this);
                    btnAlertButton2.setText(button2Text);
                    // The default two-button layout reports the second action with an empty value.
                    btnAlertButton2.setOnClickListener(view -> {
                        dismiss();
                        if (callback != null && button2Callback != null && !TextUtils.isEmpty(button2Callback)) {
                            callback.onResult(button2Callback, "");
                        }
                    });
                }
                else{
                    setContentView(R.layout.layout_custom_alert_box_1btn);
                    ButterKnife.bind(this);
                    // The one-button layout shows the first subtext only for the
                    // ProductNotAvailable type.
                    if(this.type.equals("ProductNotAvailable")) {
                        tvSubtext1.setText(subtext1);
                        tvSubtext1.setVisibility(View.VISIBLE);
                    }
                    // A first button labelled exactly LOGIN also gets a visible close button that
                    // only dismisses.
                    if("LOGIN".equals(button1Text)){
                        ibClose.setOnClickListener(view -> {
                            dismiss();
                        });
                        ibClose.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        // Every layout must hold the message view and the first button, since both are used here
        // without a null check.
        tvAlertMsg.setText(message);

        // The conflict variant keeps the first button's text from its layout.
        if(!this.type.equals("DishScoreConflictError"))
         btnAlertButton1.setText(button1Text);

        // Notify and the rating type keep the handlers set in their cases; every other variant
        // gets this one, which dismisses and reports a single space as the value.
        if(!(this.type.equals("Notify") || this.type.equals("DishScore"))) {
            btnAlertButton1.setOnClickListener(view -> {
                dismiss();
                if (callback != null && button1Callback != null && !TextUtils.isEmpty(button1Callback)) {
                    callback.onResult(button1Callback, " ");
                }
            });
        }
    }

}
