/*
 * Runs a two-page rating flow for one order. onCreate reads the order hash, an overall rating and
 * the order's inventory from the launching intent, and builds one rateable dish per inventory id.
 * The static ratingData collects the answers, and the item adapter writes dish scores into it
 * directly, so it must exist before any row is clicked. The close button, the back key and a
 * navigation event with id 1 all send ratingData through OrderRepository. onActionResult then
 * reads the response and either finishes, with or without RESULT_OK, or first shows a conflict
 * dialog.
 */
package com.ixredex.app.views.dishscore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.order.OrderContract;
import com.ixredex.app.api.order.OrderRepository;
import com.ixredex.app.models.datamodel.DishScoreItem;
import com.ixredex.app.models.datamodel.Inventory;
import com.ixredex.app.models.network.requestmodels.dishscore.DishScoreReview;
import com.ixredex.app.models.network.responsemodels.dishscore.DishScoreEmptyResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.ContactActions;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.widgets.CustomAlertBox;
import com.ixredex.app.widgets.SwipeableViewPager;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class DishScoreActivity extends AppCompatActivity implements View.OnClickListener,
        ActionCallback, OrderContract, DishScoreNavigator, HasSupportFragmentInjector {

    /**
     * Static so DishScoreItemAdapter can write into it without holding the activity; onCreate
     * replaces it on every launch.
     */
    public static DishScoreSubmission ratingData;
    /**
     * One entry per inventory id, not per product, so a product with three ids appears three
     * times.
     */
    public static ArrayList<DishScoreItem> dishes;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    final String tag = DishScoreActivity.class.getCanonicalName();
    @Inject
    AnalyticsTracker errorHandler;
    @BindView(R.id.viewPager)
    SwipeableViewPager pager;
    @BindView(R.id.relLayClose)
    RelativeLayout relLayClose;
    private String orderHash;
    private List<Inventory> inventories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills fragmentInjector and errorHandler, which supportFragmentInjector and the error
        // callbacks below depend on.
        AndroidInjection.inject(this);

        setContentView(R.layout.activity_dish_score);
        ButterKnife.bind(this);
        // Created before the intent is read because both the overall rating and the product map
        // are stored into it below.
        ratingData = new DishScoreSubmission();
        AppUtils.setupActivity(this);

        relLayClose.setOnClickListener(this);

        // With swiping off, the page changes only through setCurrentItem, which onNavigationEvent
        // calls.
        pager.setSwipeEnabled(false);
        pager.setAdapter(new DishScorePagerAdapter(getSupportFragmentManager()));
        pager.setCurrentItem(0);

        // Keeps the soft keyboard hidden when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        Intent intent = getIntent();
        // Without the extra the rating is 0, the same value getIntExtra would fall back to.
        if (intent.hasExtra(DishScoreActivityModule.DISH_SCORE_REQUEST)) {
            ratingData.orderRating = intent.getIntExtra(DishScoreActivityModule.DISH_SCORE_REQUEST, 0);
        } else {
            ratingData.orderRating = 0;
        }
        // Both extras are required; if either is missing the activity finishes and no dishes or
        // product map are built.
        if (intent.hasExtra(DishScoreActivityModule.INVENTORY_ITEMS) &&
                intent.hasExtra(DishScoreActivityModule.ORDER_HASH)) {
            orderHash = intent.getStringExtra(DishScoreActivityModule.ORDER_HASH);
            inventories = Parcels.unwrap(intent.getParcelableExtra(DishScoreActivityModule.INVENTORY_ITEMS));

            dishes = new ArrayList<>();

            // Every id starts at 0 so an unrated dish is still sent. Example: inventory A with ids
            // [7, 9] and B with [12] give dishes A, A, B and the map {7=0, 9=0, 12=0}. A repeated
            // id adds a second dish but keeps a single map key.
            LinkedHashMap<Integer, Integer> productsReview = new LinkedHashMap<>();

            for (Inventory inventory : inventories) {
                // Products with a null or empty id list are skipped and get no row.
                if (inventory.getInventoryIds() != null && inventory.getInventoryIds().size() > 0) {
                    for (Integer inventoryId : inventory.getInventoryIds()) {
                        DishScoreItem dishScoreItem = new DishScoreItem(inventory.getProductName(), inventoryId, inventory.getAssetImgUrl());
                        dishes.add(dishScoreItem);
                        productsReview.put(inventoryId, 0);
                    }
                }
            }


            // A LinkedHashMap is a HashMap, so it fits the field type and keeps the dish order.
            ratingData.productsReview = productsReview;

        } else {
            finish();
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.relLayClose) {
            submitRating();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass finishes the activity before the rating request is sent.
        super.onBackPressed();

        submitRating();
    }

    @Override
    public void onNavigationEvent(int id) {
        // Ids other than 0 and 1 match no case and do nothing.
        switch (id) {
            case 0:
                pager.setCurrentItem(1);
                break;
            case 1:
                submitRating();
                break;
        }
    }

    /**
     * Only a true result sets RESULT_OK, handing back the launching intent; false leaves the
     * earlier result, which is RESULT_CANCELED by default.
     */
    private void finishWithResult(boolean result) {
        Intent returnIntent = getIntent();
        if (result) {
            setResult(RESULT_OK, returnIntent);
        }
        finish();
    }

    /**
     * Sends the whole ratingData, including untouched 0 scores, together with the order hash. The
     * activity fills both repository arguments, and its ActionCallback methods handle the outcome.
     */
    private void submitRating() {
        DishScoreReview dishScoreReview = new DishScoreReview(orderHash, ratingData);
        OrderRepository productRepository = new OrderRepository(this, this);
        productRepository.sendRequest(OrderContract.OrderRequest.RATED_DISH_SCORE, dishScoreReview);
    }

    @Override
    public void onActionResult(Object source, Object data) {
        // After the back key the screen is already closing, so the answer has nothing to show.
        if (isFinishing()) {
            return;
        }
        // The source is cast to OrderRequest; only RATED_DISH_SCORE is handled, and any other
        // value leaves the switch without action.
        OrderContract.OrderRequest orderRequest = (OrderContract.OrderRequest) source;

        switch (orderRequest) {
            case RATED_DISH_SCORE:
                DishScoreEmptyResponse dishScoreEmptyResponse = (DishScoreEmptyResponse) data;

                if (dishScoreEmptyResponse.getSuccess()) {
                    //All Good
                    finishWithResult(true);
                } else {
                    // 409 is HTTP Conflict, which this screen treats as a rating already stored
                    // for the order.
                    if (dishScoreEmptyResponse.getCode() == 409) {
                        // The alert's email and call action strings are passed in, and onResult
                        // compares against them to tell which button was pressed; any other action
                        // leaves the screen open.
                        CustomAlertBox.showWithCallbackAndButtons(
                                DishScoreActivity.this,
                                "LOOKS LIKE YOU ALREADY LEFT A RATING",
                                "Your feedback is important to us. If you have more to share about your experience, please give us a call or send an email. Thank you.",
                                "",
                                "",
                                "",
                                new CustomAlertBox.ResultListener() {
                                    @Override
                                    public void onResult(String action, String id) {
                                        // Both contact paths finish without setting RESULT_OK.
                                        if (action.equals(getString(R.string.custom_alert_action_email))) {
                                            ContactActions.sendSupportEmail(DishScoreActivity.this);
                                            finishWithResult(false);
                                        } else if (action.equals(getString(R.string.custom_alert_action_call))) {
                                            // A second confirmation before dialing; CALL and
                                            // CANCEL both end the screen, but only the call action
                                            // dials.
                                            CustomAlertBox.showWithCallbackAndButtons(
                                                    DishScoreActivity.this,
                                                    "Call 1-800-555-0199?",
                                                    null,
                                                    null,
                                                    "CALL",
                                                    "CANCEL",
                                                    new CustomAlertBox.ResultListener() {
                                                        @Override public void onResult(String action, String id) {
                                                            if (action.equals(getString(R.string.custom_alert_action_call))) {
                                                                ContactActions.dialSupport(DishScoreActivity.this);
                                                            }
                                                            finishWithResult(false);
                                                        }
                                                    },
                                                    getString(R.string.custom_alert_action_call),
                                                    getString(R.string.custom_alert_action_exit), "call")


                                                    .show();
                                        }
                                    }
                                },
                                this.getString(R.string.custom_alert_action_email),
                                this.getString(R.string.custom_alert_action_call),
                                "DishScoreConflictError")
                                .show();
                    } else {
                        // A failure with any other code closes the screen the same way a success
                        // does.
                        finishWithResult(true);
                    }
                }

                break;
        }
    }

    /**
     * Returned to fragments hosted here when they ask their activity for an injector through
     * dagger.android's HasSupportFragmentInjector.
     */
    @Override public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onActionError(Object source, String title, String message) {
        // The error title goes to the analytics tracker; the screen stays open, so the user can
        // submit again.
        errorHandler.trackShareLink(title);
        AlertDialogs.showAlert(this, title, message);
    }

    @Override
    public void onAction(Object source) {
        // Same tracking call with a fixed message, then the no-internet alert; the activity is not
        // finished.
        errorHandler.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

}
