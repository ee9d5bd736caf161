/*
 * Collects a card number, expiry date and CVC. Text watchers reformat each field as it is typed
 * and set one validity flag each, and updateSubmitButton enables submit only while all three flags
 * are true. On submit with a connection, a Stripe Card is built from the digits, the month and
 * year last stored by isExpiryValid, and the CVC, then checked locally before a token is
 * requested. The token id is sent through PaymentRepository, and onActionResult saves the returned
 * card in preferences and finishes in the way chosen by the ipc_back_to_activity extra. Each
 * failure path hides the progress bar and shows an alert.
 */
package com.ixredex.app.views.payments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.ixredex.app.R;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.payment.PaymentContract;
import com.ixredex.app.api.payment.PaymentRepository;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.network.requestmodels.payment.TokenBody;
import com.ixredex.app.models.network.responsemodels.cards.CardData;
import com.ixredex.app.models.network.responsemodels.cards.CardResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.NetworkChecker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.utils.payment.CardValidator;
import com.ixredex.app.utils.payment.TokenCallback;

import dagger.android.AndroidInjection;

import java.util.Calendar;

import javax.inject.Inject;

public class CreateCreditCardActivity extends AppCompatActivity implements View.OnClickListener, ActionCallback, PaymentContract {

    private final String tag = CreateCreditCardActivity.class.getCanonicalName();

    @Inject
    AppPreferences preferences;
    @Inject
    MixpanelTracker mixpanelTracker;

    // UI Elements
    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.pbCreateCreditCard)
    ProgressBar pbCreateCreditCard;
    @BindView(R.id.etCardNo)
    EditText etCardNo;
    @BindView(R.id.etCVC)
    EditText etCVC;
    @BindView(R.id.etExpDate)
    EditText etExpDate;
    @BindView(R.id.ivCVCHelp)
    ImageView ivCVCHelp;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    // Relative layout that displays the help
    @BindView(R.id.relLayHelp)
    RelativeLayout relLayHelp;
    // Image view to close the help layout
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * expMonth and expYear are written only by isExpiryValid when the expiry passes, so they stay
     * 0 until a valid date has been typed.
     */
    private String cardNumber, cvc;
    private int expMonth, expYear;
    /**
     * Each flag is owned by one text watcher, and all three must be true for submit to be enabled.
     */
    private boolean cardNumberValid = false, expDateValid = false, cvcValid = false;

    // Decides how the activity returns once the card is saved
    private int backToActivity;

    @Override
    public void onActionResult(Object requestType, Object response)
    {
        // requestType is the PaymentRequest that was passed to sendRequest, and only
        // PAYMENT_CREATE_CARD is acted on.
        PaymentRequest paymentRequest = (PaymentRequest) requestType;

        switch(paymentRequest)
        {
            case PAYMENT_CREATE_CARD:
                CardResponse cardResponse = (CardResponse) response;

                if (cardResponse != null)
                {
                    // The result has three outcomes: a null success value gets the generic error,
                    // false shows the server's message, and true saves the card.
                    Boolean created = cardResponse.getSuccess();

                    if (created != null)
                    {
                        if (created)
                        {
                            mixpanelTracker.trackAddPayment(true);
                            CardData cardData = cardResponse.card;

                            new StringBuilder(" SUCCESS : ").append(cardResponse.getSuccess());
                            new StringBuilder(" MESSAGE : ").append(cardResponse.getMessage());
                            new StringBuilder(" CODE : ").append(cardResponse.getCode());
                            new StringBuilder(" USER ID : ").append(cardData.userId);
                            new StringBuilder(" CC_ID : ").append(cardData.ccId);
                            new StringBuilder(" BRAND : ").append(cardData.brand);
                            new StringBuilder(" LAST4 : ").append(cardData.last4);
                            new StringBuilder(" UPDATED AT : ").append(cardData.updatedAt);
                            new StringBuilder(" CREATED AT : ").append(cardData.createdAt);
                            new StringBuilder(" ID : ").append(cardData.recordId);

                            // The card is stored before the screen closes, so callers reading
                            // preferences after the result see the new card.
                            preferences.setCreditCard(cardData);
                            hideProgress();

                            // A missing extra leaves this at 0. Value 1 also finishes the card
                            // list screen held in PaymentCardListActivity.instance and clears that
                            // static reference before returning RESULT_OK. Value 2 only returns
                            // RESULT_OK. Any other value leaves this screen open with the progress
                            // bar hidden.
                            switch (backToActivity)
                            {
                                case 1:
                                    Intent data = new Intent();

                                    if (PaymentCardListActivity.instance != null)
                                    {
                                        PaymentCardListActivity.instance.finish();
                                        PaymentCardListActivity.instance = null;
                                    }

                                    setResult(Activity.RESULT_OK,data);
                                    finish();
                                    break;

                                case 2:
                                    setResult(Activity.RESULT_OK, new Intent());
                                    finish();
                                    break;

                                default:
                                    break;
                            }
                        }
                        else
                        {
                            mixpanelTracker.trackAddPayment(false);
                            // A null or empty server message falls back to fixed text.
                            showDialog(cardResponse.getMessage() == null || TextUtils.isEmpty(cardResponse.getMessage()) ? "Invalid CardCredit" : cardResponse.getMessage(), "OK");
                        }

                    }
                    else
                    {
                        mixpanelTracker.trackAddPayment(false);
                        showDialog("Sorry. Error occurred, please try again.", "OK");
                    }
                }
                else
                {
                    mixpanelTracker.trackAddPayment(false);
                    showDialog("Sorry. Error occurred, please try again.", "OK");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onActionError(Object requestType, String errorMessage, String errorCheck)
    {
        // errorCheck is passed through as showAlert's second argument, the slot other callers fill
        // with the button label OK.
        showDialog(errorMessage, errorCheck);
    }

    @Override
    public void onAction(Object requestType)
    {
        // This callback is handled like a lost connection and shows the no-internet alert.
        showGenericError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the preferences field is used a few lines below.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_create_credit_card);
        ButterKnife.bind(this);

        AppUtils.setupActivity(this);

        EventData eventData = new EventData(this, "add_card", "payment", "view", null, null, null, null);
        preferences.addUserTracking(eventData);

        Intent activityIntent = getIntent();
        if(activityIntent != null && activityIntent.getExtras() != null)
        {
            // Bundle.getInt returns 0 when the key is absent, which leads to the default branch
            // after a successful save.
            backToActivity = activityIntent.getExtras().getInt("ipc_back_to_activity");
        }

        btnSubmit.setOnClickListener(this);
        relLayBack.setOnClickListener(this);
        ivCVCHelp.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // Each watcher updates one validity flag and then calls updateSubmitButton.
        etCardNo.addTextChangedListener(new CardNumberTextWatcher());
        etCVC.addTextChangedListener(new CvcTextWatcher());
        etExpDate.addTextChangedListener(new ExpDateTextWatcher());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.relLayBack:
                finish();
                break;

            case R.id.ivCVCHelp:
                relLayHelp.setVisibility(View.VISIBLE);
                break;

            case R.id.ivClose:
                relLayHelp.setVisibility(View.GONE);
                break;

            case R.id.btnSubmit:
                EventData eventData = new EventData(this, "save_card", "payment", "click", null, null, null, null);
                preferences.addUserTracking(eventData);
                // The keyboard is hidden before validation so the alert dialogs are not covered.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(etCVC.getWindowToken(), 0);
                // Hyphens inserted by CardNumberTextWatcher are removed so the Card receives
                // digits only.
                cardNumber = etCardNo.getText().toString().trim().trim().replace("-","");
                cvc = etCVC.getText().toString().trim();

                // The progress bar is shown before any check. Every failure below ends in
                // showDialog or showGenericError, and both hide it again.
                pbCreateCreditCard.setVisibility(View.VISIBLE);

                // The local checks below report through this callback's onError, which routes to
                // showDialog. onToken sends the token on to the server.
                CardValidator tokenValidator = new CardValidator(this, new TokenCallback() {
                    @Override
                    public void onToken(Token token) {
                        // Token is created
                        TokenBody tokenBody = new TokenBody();
                        tokenBody.token = token.getId();

                        // The activity implements ActionCallback, and the create-card outcome is
                        // handled in its onActionResult.
                        PaymentRepository paymentRepository = new PaymentRepository(CreateCreditCardActivity.this, CreateCreditCardActivity.this);
                        paymentRepository.sendRequest(PaymentRequest.PAYMENT_CREATE_CARD, tokenBody);
                    }

                    @Override
                    public void onError(String error) {
                        // show error in dialog
                        showDialog(error, "OK");
                    }
                });

                if (new NetworkChecker(this).isConnected())
                {
                    // validate the card locally, then request a Stripe token for it
                    Card card = new Card(cardNumber, expMonth, expYear, cvc);
                    // The checks run in a fixed order, and the first one that fails picks the
                    // message and stops the submit.
                    boolean cardValid = card.validateCard();

                    if (!cardValid) {
                        tokenValidator.callback.onError("Invalid card");
                        return;
                    }
                    if (!card.validateNumber()) {
                        tokenValidator.callback.onError("Invalid card number");
                        return;
                    }
                    if (!card.validateExpMonth()) {
                        tokenValidator.callback.onError("Invalid expiry month");
                        return;
                    }
                    if (!card.validateExpiryDate()) {
                        tokenValidator.callback.onError("Invalid expiry year");
                        return;
                    }
                    if (!card.validateCVC()) {
                        tokenValidator.callback.onError("Invalid CVC");
                        return;
                    }

                    try {
                        // Any exception while creating the Stripe client or starting token
                        // creation is reported through onError with the exception's message.
                        Stripe stripe = new Stripe(tokenValidator.context, "YOUR_STRIPE_PUBLISHABLE_KEY");
                        stripe.createToken(card, new CardValidator.StripeTokenCallback(tokenValidator));
                        return;
                    } catch (Exception e) {
                        tokenValidator.callback.onError(e.getMessage());
                        return;
                    }
                }
                else
                {
                    // Offline submits skip validation and show the no-internet alert.
                    showGenericError();
                }
                break;
        }
    }

    /**
     * Inserts a hyphen after each group of four digits. When the length reaches 5, 10 or 15 and
     * the last character is not a hyphen, that character is swapped with a trailing hyphen, so
     * typing 12345 becomes 1234-5. The setText call fires this watcher again, but the new length
     * no longer matches, so only the validity flag is updated on that pass.
     */
    final class CardNumberTextWatcher implements TextWatcher
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            String cardNumber = etCardNo.getText().toString();

            if (cardNumber.length() == 5 || cardNumber.length() == 10 || etCardNo.getText().length() == 15) {
                String cardNumberWithHyphen = cardNumber + "-";
                char actuallyHyphen = cardNumberWithHyphen.charAt(cardNumberWithHyphen.length() - 2);

                if (actuallyHyphen != '-') {
                    char[] cardNumberChars = cardNumberWithHyphen.toCharArray();
                    cardNumberChars[cardNumberWithHyphen.length() - 2] = cardNumberChars[cardNumberWithHyphen.length() - 1];
                    cardNumberChars[cardNumberWithHyphen.length() - 1] = actuallyHyphen;
                    cardNumber = new String(cardNumberChars);
                    etCardNo.setText(cardNumber);
                    etCardNo.setSelection(cardNumber.length());
                }


            }

            // Seventeen characters or more means at least 14 digits plus three hyphens. A full
            // 16-digit number is 19 characters.
            if (etCardNo.getText().length() >= 17) {
                cardNumberValid = true;
                updateSubmitButton();
            } else {
                cardNumberValid = false;
                updateSubmitButton();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    final class CvcTextWatcher implements TextWatcher
    {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any CVC of three or more characters counts as valid here. The Card check at submit
            // is stricter.
            if (etCVC.getText().toString().length() >= 3) {
                cvcValid = true;
                updateSubmitButton();
            } else {
                cvcValid = false;
                updateSubmitButton();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Adds a slash once three characters are typed, so 123 becomes 12/3. If the text is three
     * characters with a slash, as when deleting back from 12/3 to 12/, the slash is removed to
     * leave 12. Only a five-character MM/YY that passes isExpiryValid sets the flag.
     */
    final class ExpDateTextWatcher implements TextWatcher
    {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            String expDate = etExpDate.getText().toString();
            String newFormattedExpDate = "";

            if (expDate.length() == 3 && !expDate.contains("/")) {
                char[] chars = expDate.toCharArray();
                Log.e("", Character.toString(chars[0]));
                newFormattedExpDate = Character.toString(chars[0]) + Character.toString(chars[1]) + "/" + Character.toString(chars[2]);

                etExpDate.setText(newFormattedExpDate);
                etExpDate.setSelection(newFormattedExpDate.length());
            }

            if (expDate.length() == 3 && expDate.contains("/")) {
                newFormattedExpDate = expDate.replace("/","");

                etExpDate.setText(newFormattedExpDate);
                etExpDate.setSelection(newFormattedExpDate.length());
            }


            // expDate still holds the text from before any setText above. The nested watcher call
            // triggered by setText has already judged the reformatted text.
            if (5 == expDate.length() && isExpiryValid()) {
                expDateValid = true;
                updateSubmitButton();
            } else {
                expDateValid = false;
                updateSubmitButton();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Used both for a missing connection and for the onAction callback.
     */
    private void showGenericError()
    {
        hideProgress();
        AlertDialogs.showNoInternetAlert(this);
    }

    public void showDialog(String message, String error)
    {
        hideProgress();
        AlertDialogs.showAlert(this, message, error);
    }

    private void hideProgress()
    {
        pbCreateCreditCard.setVisibility(View.GONE);
    }

    private void updateSubmitButton() {
        boolean valid = cardNumberValid && expDateValid && cvcValid;
        if (valid) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * Splits the text on the slash, reads the month and adds 2000 to the two-digit year. It
     * rejects a missing part or non-numeric parts, a month outside 1 to 12, a past year, and an
     * earlier month of the current year. The current month itself still passes. Only on success
     * are expMonth and expYear overwritten, and these are the values used to build the Card at
     * submit.
     */
    private boolean isExpiryValid() {
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to compare with the typed month.
        int thisMonth = calendar.get(Calendar.MONTH) + 1;
        String[] parts = etExpDate.getText().toString().trim().split("/");
        int month;
        int year;
        try {
            year = Integer.parseInt(parts[1]) + 2000;
            month = Integer.parseInt(parts[0]);
        } catch (Exception e) {
            return false;
        }
        if (month == 0 || month > 12)
            return false;
        if (year < thisYear)
            return false;
        if (year == thisYear && month < thisMonth)
            return false;
        expYear = year;
        expMonth = month;

        new StringBuilder("Month = ").append(expMonth).append(" Year = ").append(expYear);

        return true;

    }
}
