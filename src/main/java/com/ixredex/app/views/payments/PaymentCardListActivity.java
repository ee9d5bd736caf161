/*
 * Screen that lists the user's saved payment cards and lets them pick the preferred card, add a
 * card, or delete cards in an edit mode. On creation it loads the list through PaymentRepository.
 * Each request's outcome comes back to onActionResult, onActionError or onAction, which this
 * activity implements. Picking a card sends PAYMENT_CARD_VERIFY and, on success, stores the card
 * in preferences; removing a card sends PAYMENT_REMOVE_CARD and then reloads the list. The
 * "ipc_back_to_activity" extra, 1 or 2, decides how the add-card screen is started and whether a
 * verified card closes this screen with RESULT_OK or reloads the list.
 */
package com.ixredex.app.views.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.payment.PaymentContract;
import com.ixredex.app.api.payment.PaymentRepository;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.CreditCard;
import com.ixredex.app.models.network.requestmodels.payment.CardIdBody;
import com.ixredex.app.models.network.requestmodels.payment.IdBody;
import com.ixredex.app.models.network.responsemodels.cards.CardDeleteResponse;
import com.ixredex.app.models.network.responsemodels.cards.CardData;
import com.ixredex.app.models.network.responsemodels.cards.CardEmptyResponse;
import com.ixredex.app.models.network.responsemodels.cards.CardsResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCardListActivity extends AppCompatActivity implements View.OnClickListener,
        ActionCallback, PaymentContract, PaymentCardAdapter.OnCardActionListener {
    /**
     * The preferences hold the chosen card, which PaymentCardAdapter reads to order and highlight
     * rows, and which the verify result overwrites.
     */
    @Inject
    AppPreferences session;

    @Inject
    MixpanelTracker analytics;

    @Inject
    AnalyticsTracker errorLogger;

    @BindView(R.id.pbPaymentCardList)
    ProgressBar pbPaymentCardList;

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;

    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    @BindView(R.id.rvCreditCardsList)
    RecyclerView rvCreditCardsList;

    @BindView(R.id.linLayNoCard)
    LinearLayout linLayNoCard;

    @BindView(R.id.tvEdit)
    TextView tvEdit;

    @BindView(R.id.relLayEdit)
    RelativeLayout relLayEdit;

    /**
     * It is static, so PaymentCardAdapter reads it directly and it outlives each instance. Only
     * setEditMode changes it, so a new screen starts in whatever mode the last one left.
     */
    protected static boolean removeMode;

    private List<CreditCard> cards;
    private PaymentCardAdapter adapter;

    /**
     * onCreate sets it to the most recently created screen, and this class never clears it.
     */
    public static PaymentCardListActivity instance = null;

    /**
     * Taken from the "ipc_back_to_activity" extra, or 0 when absent. Only 1 and 2 take an action
     * in the switches below; any other value falls to a default branch that changes no state.
     */
    private int backToActivityRequest;

    private final String tag = PaymentCardListActivity.class.getCanonicalName();

    /**
     * The card whose verification is in flight. onSelected sets it, the PAYMENT_CARD_VERIFY
     * success path copies its fields, and each failure path resets it to null.
     */
    private CreditCard selectedCard = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any use of session, analytics or errorLogger below.
        AndroidInjection.inject(this);

        setContentView(R.layout.activity_payment_card_list);
        // Binding must follow setContentView so the annotated views exist in the layout.
        ButterKnife.bind(this);

        // The "view" extra only labels the tracking event; it is empty when absent.
        String view = getIntent().hasExtra("view") ? getIntent().getExtras()
                .getString("view") : "";

        backToActivityRequest = getIntent().hasExtra("ipc_back_to_activity") ? getIntent().getExtras()
                .getInt("ipc_back_to_activity") : 0;

        // set singleInstance variable
        instance = this;

        EventData eventData = new EventData(this, "payment", "payment", "view",
                view, null, null, null);
        session.addUserTracking(eventData);


        relLayBack.setOnClickListener(this);
        btnAddCard.setOnClickListener(this);
        relLayEdit.setOnClickListener(this);

        rvCreditCardsList.setHasFixedSize(true);
        rvCreditCardsList
                .setLayoutManager(new LinearLayoutManager(this));

        // The list appears only once the PAYMENT_LIST_CARD result reaches onActionResult.
        loadCards();
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        EventData eventData;

        switch (v.getId()) {
            case R.id.relLayBack:
                eventData = new EventData(this, "back", "payment",
                        "click", null, null, null, null);
                session.addUserTracking(eventData);
                // Closes the screen without setting a result.
                finish();
                break;
            case R.id.btnAddCard:

                eventData = new EventData(this, "add_card", "payment",
                        "click", null, null, null, null);
                session.addUserTracking(eventData);

                // With value 1, FLAG_ACTIVITY_FORWARD_RESULT makes the add-card screen's result go
                // to whoever started this screen. With value 2, the result comes back here under
                // request code 5000.
                switch (backToActivityRequest) {
                    case 1:
                        intent = new Intent(this, CreateCreditCardActivity.class);
                        intent.putExtra("ipc_back_to_activity", 1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(this, CreateCreditCardActivity.class);
                        intent.putExtra("ipc_back_to_activity", 2);
                        startActivityForResult(intent, 5000);
                        break;
                    default:
                        new StringBuilder().append("Unknown back to activity request [I]:").append(backToActivityRequest);
                        break;
                }
                break;
            case R.id.relLayEdit:
                // The edit state is kept only in the label text: "EDIT" turns remove mode on, and
                // any other text turns it off.
                if (tvEdit.getText().toString().equals("EDIT")) {
                    tvEdit.setText("DONE");
                    setEditMode(true);
                } else {
                    tvEdit.setText("EDIT");
                    setEditMode(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The adapter exists only after a non-empty card list has loaded; earlier only the mode flag
     * is set.
     */
    private void setEditMode(boolean b) {
        removeMode = b;
        if (adapter != null) {
            // Rebinding every row makes onBindViewHolder re-read removeMode.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the value-2 add-card flow uses request code 5000. On success the edit control is
        // shown and the list reloads to include the new card.
        if (Activity.RESULT_OK == resultCode && requestCode == 5000) {
            relLayEdit.setVisibility(View.VISIBLE);
            loadCards();
        }
    }

    @Override
    public final void onSelected(CreditCard card) {
        showProgress();
        // selectedCard must be set before the request goes out, because the verify result reads
        // its fields.
        selectedCard = card;
        CardIdBody cardIdbody = new CardIdBody();
        cardIdbody.cardId = selectedCard.id;
        new PaymentRepository(PaymentCardListActivity.this, PaymentCardListActivity.this).sendRequest(PaymentRequest.PAYMENT_CARD_VERIFY, cardIdbody);
    }

    @Override
    public final void onRemoveClicked(int whichPosition, int selectedCardId, List<CreditCard> cards) {
        // The progress bar is shown up front; showAlert hides it again if the tapped card turns
        // out to be the selected one.
        showProgress();

        if (FeatureFlags.isAnalyticsEnabled()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("Location", "select_card");
                properties.put("Successful", true);
                analytics.mixpanel.track("SelectCard", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        EventData eventData = new EventData(PaymentCardListActivity.this, "select_card",
                "payment", "click", null, null, null, null);
        session.addUserTracking(eventData);

        // The ids are compared at the tapped index of the adapter's list, which puts the selected
        // card first.
        if (selectedCardId != cards.get(whichPosition).id) {
            int idToRemo = cards.get(whichPosition).id;
            IdBody bodyidToRemove = new IdBody();
            bodyidToRemove.id = idToRemo;
            // The outcome arrives in onActionResult as PAYMENT_REMOVE_CARD.
            new PaymentRepository(PaymentCardListActivity.this, PaymentCardListActivity.this).sendRequest(PaymentContract.PaymentRequest.PAYMENT_REMOVE_CARD, bodyidToRemove);
        } else {
            showAlert("Selected Card can't be deleted", "OK");
        }
    }

    /**
     * Each error path ends here: it hides the progress bar, logs the text through errorLogger,
     * then shows a dialog with the given button label.
     */
    private void showAlert(String alertString, String alertBtn) {
        hideProgress();
        errorLogger.trackShareLink(alertString);
        AlertDialogs.showAlert(PaymentCardListActivity.this, alertString,
                alertBtn);
    }

    /**
     * A new PaymentRepository is made for each request, with this activity as both the context and
     * the callback; the list request carries no body.
     */
    private void loadCards() {
        new PaymentRepository(PaymentCardListActivity.this,
                PaymentCardListActivity.this).sendRequest(PaymentRequest.PAYMENT_LIST_CARD, null);
    }

    private void showProgress() {
        pbPaymentCardList.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        pbPaymentCardList.setVisibility(View.GONE);
    }

    /**
     * Hides the progress bar and shows the no-Internet dialog in place of any result.
     */
    @Override
    public final void onAction(Object o) {
        hideProgress();
        errorLogger.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

    @Override
    public final void onActionResult(Object requestType, Object response) {
        // The request type must be a PaymentRequest, and each case casts the response to its own
        // class, so a mismatched pair throws ClassCastException.
        PaymentRequest requestType1 = (PaymentRequest) requestType;
        switch (requestType1) {
            case PAYMENT_LIST_CARD:
                final CardsResponse cardsResponse = (CardsResponse) response;
                if (cardsResponse != null) {
                    // getSuccess returns a Boolean, so null, false and true are each handled; a
                    // null value and a null response both show the generic error.
                    Boolean isSuccess = cardsResponse.getSuccess();
                    if (isSuccess != null) {
                        if (isSuccess) {
                            // An empty or null list shows the no-card view and hides the edit
                            // control instead of building an adapter.
                            cards = cardsResponse.cards;
                            if (cards != null && cards.size() > 0) {
                                relLayEdit.setVisibility(View.VISIBLE);
                                if (adapter != null) {
                                    adapter = null;
                                }
                                // A fresh adapter on each load re-reads the saved card, so the
                                // order and highlight follow the latest selection. Its constructor
                                // removes the selected card from this activity's cards list.
                                adapter = new PaymentCardAdapter(PaymentCardListActivity.this, cards, this);
                                rvCreditCardsList.setVisibility(View.VISIBLE);
                                rvCreditCardsList.setAdapter(adapter);
                                linLayNoCard.setVisibility(View.GONE);
                            } else {
                                relLayEdit.setVisibility(View.GONE);
                                linLayNoCard.setVisibility(View.VISIBLE);
                                rvCreditCardsList.setVisibility(View.GONE);
                            }
                        } else {
                            // Shows the server message when it is non-null and non-empty, and the
                            // generic error text otherwise.
                            showAlert(cardsResponse.getMessage() != null ?
                                            !TextUtils.isEmpty(cardsResponse.getMessage()) ? cardsResponse.getMessage() : "Sorry. Error occurred, please try again." :
                                            "Sorry. Error occurred, please try again.",
                                    "OK");
                        }
                    } else {
                        showAlert("Sorry. Error occurred, please try again.", "OK");
                    }
                } else {
                    showAlert("Sorry. Error occurred, please try again.", "OK");
                }
                break;
            case PAYMENT_CARD_VERIFY:
                CardDeleteResponse cardDeleteResponse = (CardDeleteResponse) response;
                if (cardDeleteResponse != null) {
                    Boolean isSuccess = cardDeleteResponse.getSuccess();
                    if (isSuccess != null) {
                        if (isSuccess) {

                            // Copies the picked card into a CardData, the type preferences store.
                            // Its id becomes recordId, which the adapter later reads as the
                            // selected id.
                            final CardData cardData = new CardData();
                            cardData.recordId = selectedCard.id;
                            cardData.createdAt = selectedCard.createdAt;
                            cardData.updatedAt = selectedCard.updatedAt;
                            cardData.userId = selectedCard.userId;
                            cardData.ccId = selectedCard.ccId;
                            cardData.brand = selectedCard.brand;
                            cardData.last4 = selectedCard.last4;
                            session.setCreditCard(cardData);

                            // Value 1 returns RESULT_OK to the caller and closes the screen. Value
                            // 2 reloads the list so the newly chosen card moves to the top
                            // highlighted.
                            switch (backToActivityRequest) {
                                case 1:
                                    hideProgress();
                                    setResult(Activity.RESULT_OK, new Intent());
                                    finish();
                                    break;
                                case 2:
                                    hideProgress();
                                    loadCards();
                                    break;
                                default:
                                    new StringBuilder().append("Unknown back to activity request [II]: ").append(backToActivityRequest);
                                    break;
                            }
                        } else {
                            // Clears the pending card, then shows the server message, or "Invalid
                            // Card" when the message is null or empty.
                            selectedCard = null;
                            showAlert(cardDeleteResponse.getMessage() != null ?
                                            !TextUtils.isEmpty(cardDeleteResponse.getMessage()) ? cardDeleteResponse.getMessage() : "Invalid Card" :
                                            "Invalid Card",
                                    "OK");
                        }
                    } else {
                        selectedCard = null;
                        showAlert("Sorry. Error occurred, please try again.", "OK");
                    }
                } else {
                    selectedCard = null;
                    showAlert("Sorry. Error occurred, please try again.", "OK");
                }
                break;
            case PAYMENT_REMOVE_CARD:
                CardEmptyResponse cardRemoveResponse = (CardEmptyResponse) response;
                if (cardRemoveResponse != null) {
                    Boolean isSuccess = cardRemoveResponse.getSuccess();
                    if (isSuccess != null) {
                        if (isSuccess) {
                            // Both handled values hide the progress bar and reload, so the removed
                            // card drops out of the list.
                            switch (backToActivityRequest) {
                                case 1:
                                    hideProgress();
                                    loadCards();
                                    break;
                                case 2:
                                    hideProgress();
                                    loadCards();
                                    break;
                                default:
                                    new StringBuilder().append("Unknown back to activity request [II]: ").append(backToActivityRequest);
                                    break;
                            }
                        } else {
                            showAlert("Sorry. Error occurred, please try again.", "OK");
                        }
                    } else {
                        showAlert("Sorry. Error occurred, please try again.", "OK");
                    }
                } else {
                    showAlert("Sorry. Error occurred, please try again.", "OK");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActionError(Object requestType, String message, String response) {
        // Routes the error through showAlert, which also hides the progress bar.
        showAlert(message, response);
    }
}
