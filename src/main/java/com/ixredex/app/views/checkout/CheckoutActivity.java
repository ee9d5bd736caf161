/*
 * Drives the checkout screen. It reads the active address and stored card from AppPreferences and
 * the cart from the presenter, renders the pricing that comes back through the CheckoutView
 * callbacks, and collects address, instructions, card, credits, coupon and curbside choices before
 * an order is placed. onCreate binds views, counts the non-addon cart quantity, fills the item
 * list, and hands the shared CheckoutCalculation to the presenter before asking it to apply a
 * coupon. showCoupon writes subtotal, tax, total, coupon and credit values into that calculation
 * and redraws the summary; credit and coupon changes write to the same object and call
 * presenter.loadCart again. Child screens use request codes 100, 200, 5000 and 10000, which
 * onActivityResult matches to refresh one section, and a successful order ends in showOrderResult,
 * which logs purchase events and opens the active order screen.
 */
package com.ixredex.app.views.checkout;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.datamodel.OrderPricing;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.responsemodels.cards.CardData;
import com.ixredex.app.models.network.responsemodels.order.OrderRequest;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.LocationUtils;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.address.selectaddress.SelectAddressActivity;
import com.ixredex.app.views.cart.CartActivity;
import com.ixredex.app.views.coupon.CouponActivity;
import com.ixredex.app.views.instructions.InstructionsActivity;
import com.ixredex.app.views.payments.PaymentCardListActivity;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivity;
import com.ixredex.app.widgets.CustomAlertBox;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Shows the order summary with delivery address and payment
 * and places the order using cart items.
 */

public class CheckoutActivity extends AppCompatActivity implements View.OnClickListener, CheckoutContract.CheckoutView {

    private final String className = CheckoutActivity.class.getCanonicalName();

    /**
     * Green check icon, used as the fallback card-brand icon in showProgress and as the coupon
     * icon when the coupon's deal is valid.
     */
    private final int checkIconResId = R.drawable.ic_check_circle_green;

    /**
     * Plus icon, shown when no delivery instructions exist and when no coupon is entered.
     */
    private final int addIconResId = R.drawable.ic_add_circle_blue;

    /**
     * Kept by refreshAddress; updatePlaceOrderButton enables Place Order only while this and
     * hasPaymentCard are both true.
     */
    private boolean hasAddress = false;

    /**
     * Kept by showProgress; true once a stored card with a recordId has been confirmed.
     */
    private boolean hasPaymentCard = false;

    /**
     * Value of the "view" extra, or empty when absent; it is passed as the source of the view
     * tracking events.
     */
    private String source = "";

    /**
     * showCoupon can run more than once, and this flag limits the initiate-checkout and view-cart
     * events to its first run.
     */
    private boolean firstSummaryLoad = true;

    // Performance tracking
    private long pageLoadTime;
    /**
     * Uptime timestamps. Start is set in onCreate, submit when Place Order is tapped, and complete
     * when the order result arrives; the differences are reported as durations.
     */
    private long checkoutStartTime;
    private long orderSubmitTime;
    private long orderCompleteTime;

    @Override
    public void onResume() {
        super.onResume();
        // pageLoadTime is zero only before the first resume, so the load duration (first onResume
        // minus onCreate's start time) is reported once and later resumes skip it.
        if (pageLoadTime == 0) {
            pageLoadTime = SystemClock.uptimeMillis();
            long loadTime = pageLoadTime - checkoutStartTime;
            eventTracker.trackDuration("CheckoutLoad", loadTime);
        }
    }

    /**
     * Receives every pricing, cart and order request from this screen and reports back through the
     * CheckoutView methods below.
     */
    @Inject
    CheckoutContract.CheckoutPresenter presenter;

    @Inject
    FacebookAnalytics purchaseTracker;

    @Inject
    MixpanelTracker eventTracker;

    @Inject
    AnalyticsTracker checkoutTracker;

    @Inject
    AppPreferences preferences;

    @BindView(R.id.relLayClose)
    RelativeLayout relLayClose;

    @BindView(R.id.linLayDAddress)
    LinearLayout linLayDAddress;

    @BindView(R.id.linLayDInstructions)
    LinearLayout linLayDInstructions;

    @BindView(R.id.linLayStarship)
    LinearLayout linLayStarship;

    @BindView(R.id.linLayPAddCreditCard)
    LinearLayout linLayPAddCreditCard;

    @BindView(R.id.linLayPCreditCard)
    LinearLayout linLayPCreditCard;

    @BindView(R.id.linLayPCredits)
    LinearLayout linLayPCredits;

    /**
     * Shown instead of linLayPCredits once credits are applied; showCartEmpty checks its
     * visibility so the offer row does not reappear.
     */
    @BindView(R.id.linLayPCreditsApplied)
    LinearLayout linLayPCreditsApplied;

    @BindView(R.id.linLayPCoupon)
    LinearLayout linLayPCoupon;

    @BindView(R.id.linLayOdrSumDeliveryCharges)
    LinearLayout linLayOdrSumDeliveryCharges;

    @BindView(R.id.linLayOdrSumCredits)
    LinearLayout linLayOdrSumCredits;

    @BindView(R.id.linLayOdrSumCoupon)
    LinearLayout linLayOdrSumCoupon;

    @BindView(R.id.tvDAddress)
    TextView tvDAddress;

    @BindView(R.id.tvDAddress2)
    TextView tvDAddress2;

    @BindView(R.id.tVDInstructions)
    TextView tVDInstructions;

    @BindView(R.id.iVDInstructions)
    ImageView iVDInstructions;

    @BindView(R.id.tvNoteToPielot)
    TextView tvNoteToPielot;

    @BindView(R.id.iVPCreditCard)
    ImageView iVPCreditCard;

    @BindView(R.id.ivStarshipInfo)
    ImageView ivStarshipInfo;

    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.tVPCreditCard)
    TextView tVPCreditCard;

    @BindView(R.id.iVPCredits)
    ImageView iVPCredits;

    @BindView(R.id.tVPCredits)
    TextView tVPCredits;

    @BindView(R.id.tVPCreditsCount)
    TextView tVPCreditsCount;

    @BindView(R.id.iVPCoupon)
    ImageView iVPCoupon;

    @BindView(R.id.tVPCoupon)
    TextView tVPCoupon;

    @BindView(R.id.tvEditCoupon)
    TextView tvEditCoupon;

    @BindView(R.id.tvOdrSumItemCount)
    TextView tvOdrSumItemCount;

    @BindView(R.id.tVCartCount)
    TextView tVCartCount;

    @BindView(R.id.tVEta)
    TextView tVEta;

    @BindView(R.id.tvOdrSumSubTotalValue)
    TextView tvOdrSumSubTotalValue;

    @BindView(R.id.tvOdrSumCreditsValue)
    TextView tvOdrSumCreditsValue;

    @BindView(R.id.tvOdrSumTax)
    TextView tvOdrSumTax;

    @BindView(R.id.tvOdrSumTaxValue)
    TextView tvOdrSumTaxValue;

    @BindView(R.id.tvOdrSumDeliveryCharges)
    TextView tvOdrSumDeliveryCharges;

    @BindView(R.id.tvOdrSumDeliveryChargesValue)
    TextView tvOdrSumDeliveryChargesValue;

    @BindView(R.id.tvOdrSumCoupon)
    TextView tvOdrSumCoupon;

    @BindView(R.id.tvOdrSumCouponValue)
    TextView tvOdrSumCouponValue;

    @BindView(R.id.tvOdrSumTotalValue)
    TextView tvOdrSumTotalValue;

    @BindView(R.id.tvOdrSumCredits)
    TextView tvOdrSumCredits;

    @BindView(R.id.btnAddCreditCard)
    Button btnAddCreditCard;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.ivPlus)
    ImageView ivPlus;

    @BindView(R.id.ivMinus)
    ImageView ivMinus;

    /**
     * Holds the number of credits applied; the plus and minus handlers parse it as an integer, so
     * it must only ever hold integer text.
     */
    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.tvChangeAddress)
    TextView tvChangeAddress;

    @BindView(R.id.tvEditCard)
    TextView tvEditCard;

    @BindView(R.id.pbCheckout)
    ProgressBar pbCheckout;

    @BindView(R.id.rvOrderedItemList)
    RecyclerView rvOrderedItemList;

    @BindView(R.id.tvDealInfo)
    TextView tvDealInfo;

    /**
     * cbMeetAtTheCurb and cbStarship mirror each other. Their state is tracked through the
     * selected flag, which onClick toggles, and checked is then copied from it.
     */
    @BindView(R.id.cbMeetAtTheCurb)
    CheckBox cbMeetAtTheCurb;

    @BindView(R.id.cbStarship)
    CheckBox cbStarship;

    @BindView(R.id.view_meetatthecurb_underline)
    View viewMeetatthecurbUnderline;

    /**
     * Shared pricing state for the whole screen. showCoupon fills it, the credit controls set its
     * credit count, and it is parceled to the coupon screen and unparceled on return.
     */
    private CheckoutCalculation calculation;
    /**
     * Initial state of both curbside checkboxes, applied each time showCoupon finds the order
     * eligible.
     */
    private boolean starshipOptIn = false;

    /**
     * Total quantity of non-addon cart items, counted once in onCreate. The credit stepper uses it
     * as one of its caps; the local itemCount variables elsewhere come from presenter.getItemCount
     * instead.
     */
    private int itemCount;

    // Extras
    private boolean isReorder;
    /**
     * Items carried in from a reorder; they are only passed to trackOrderItems when isReorder is
     * true.
     */
    private ArrayList<Item> unavailableItems;

    /**
     * Initiate Checkout activity.
     *
     * @param savedInstanceState bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Injection has to come before any use of presenter, preferences or the trackers below.
        AndroidInjection.inject(this);

        // The layout must be set before ButterKnife.bind, or the @BindView fields have nothing to
        // bind to.
        setContentView(R.layout.activity_checkout);
        checkoutStartTime = SystemClock.uptimeMillis();
        ButterKnife.bind(this);

        // Extract extras
        source = getIntent().hasExtra("view") ? getIntent().getExtras().getString("view") : "";
        // Missing extra defaults to false, which leaves both curbside checkboxes unselected in
        // showCoupon.
        starshipOptIn = getIntent().hasExtra("STARSHIP_USER_OPT_IN") ? getIntent().getBooleanExtra("STARSHIP_USER_OPT_IN", false) : false;
        isReorder = getIntent().getBooleanExtra("is_reorder", false);
        // Parceled list of items that could not be reordered, used only in the reorder tracking
        // event.
        unavailableItems = Parcels.unwrap(getIntent().getParcelableExtra("unavailable_items"));

        //init checkoutCalculations
        calculation = new CheckoutCalculation();

        //assign view click events and visibility
        relLayClose.setOnClickListener(this);
        tvChangeAddress.setOnClickListener(this);
        linLayDInstructions.setOnClickListener(this);

        // Checkboxes start unselected; onClick reads and toggles isSelected, not isChecked.
        cbMeetAtTheCurb.setSelected(false);
        cbMeetAtTheCurb.setOnClickListener(this);

        ivStarshipInfo.setOnClickListener(this);
        cbStarship.setSelected(false);
        cbStarship.setOnClickListener(this);

        tvEditCard.setOnClickListener(this);
        btnAddCreditCard.setOnClickListener(this);

        linLayPCredits.setOnClickListener(this);

        ivMinus.setOnClickListener(this);
        ivPlus.setOnClickListener(this);

        linLayPCoupon.setOnClickListener(this);
        tvEditCoupon.setOnClickListener(this);

        // The tax row is labelled as an estimate; its value comes from orderPricing.tax in
        // showCoupon.
        tvOdrSumTax.setText("Estimated Tax");
        btnSubmit.setOnClickListener(this);
        // Enabled here but immediately recomputed by refreshAddress below. hasPaymentCard is still
        // false at that point, so the button stays disabled until showProgress(true) confirms a
        // card.
        btnSubmit.setEnabled(true);

        // Track view event
        eventTracker.trackMetric("View", source);

        //log to facebook
        Map<Integer, CartItem> cartItems = presenter.getCartItems();
        // Local count from the presenter; it shadows the itemCount field, which the loop below
        // fills separately.
        int itemCount = presenter.getItemCount();
        purchaseTracker.logInitiateCheckout(cartItems, itemCount);

        //refresh sharedpreferance
        refreshAddress();

        // Both refreshes read the same active address from preferences, so they agree on which
        // address is in use.
        refreshInstructions();

        //add items in order item list
        Map<Integer, CartItem> cartItemsProduct = presenter.getCartItems();
        ArrayList<CartItem> cartItemProductList = new ArrayList<>();

        // Copies every cart entry into a list for the adapter, whatever its type, but only counts
        // non-addon quantities. For example, 2 mains and 1 addon give itemCount 2.
        for (Map.Entry<Integer, CartItem> record : cartItemsProduct.entrySet()) {

            CartItem cartItem = record.getValue();
            cartItemProductList.add(cartItem);

            // Only count main items on fare
            if (!cartItem.item.getAddon()) {

                this.itemCount += cartItem.quantity;
            }
        }

        //display order list in order summary list
        OrderedItemAdapter orderedItemAdapter = new OrderedItemAdapter(cartItemProductList, this);

        // The adapter receives a snapshot list, so later cart changes do not reach this list
        // unless it is rebuilt.
        rvOrderedItemList.setAdapter(orderedItemAdapter);
        rvOrderedItemList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list scrolls with the enclosing layout rather than
        // on its own.
        rvOrderedItemList.setNestedScrollingEnabled(false);

        //apply coupon
        presenter.onCalculationLoaded(calculation);
        // The calculation instance is handed over first, so the presenter works on the same object
        // that showCoupon and the credit controls write into.
        presenter.applyCoupon();
    }

    /**
     * Refresh delivery address from shared preferance
     */
    private void refreshAddress() {
        //set address
        Address address = preferences.getActiveAddress();
        if (null != address) {
            String address1 = address.getAddress1().trim();
            // A null second line becomes empty, which then hides tvDAddress2 below.
            String address2 = address.getAddress2() != null ? address.getAddress2().trim() : "";
            // The state code is converted through LocationUtils.getStateFromCode before being
            // placed between city and zip.
            String city_state = address.getCity() + ", " + LocationUtils.getStateFromCode(address.getState()) + " " + address.getZip();

            tvDAddress.setText(address1);
            tvCity.setText(city_state);
            if (!TextUtils.isEmpty(address2)) {
                tvDAddress2.setText(address2);
                tvDAddress2.setVisibility(View.VISIBLE);
            } else {
                tvDAddress2.setVisibility(View.GONE);
            }

            hasAddress = true;
            updatePlaceOrderButton();

        } else {
            tvDAddress.setText("Add Address");
            tvDAddress2.setText("");
            tvCity.setText("");

            hasAddress = false;
            updatePlaceOrderButton();
        }
    }

    /**
     * Shows the active address's instructions. When there is no address, or its instructions are
     * null or empty, it shows the plus icon with a prompt and hides the tvNoteToPielot label.
     */
    private void refreshInstructions() {
        //set instruction
        Address address = preferences.getActiveAddress();
        String nodeToDelivery = "";
        if (null != address) {

            nodeToDelivery = address.getInstructions();
        }
        //refresh the ui
        if (TextUtils.isEmpty(nodeToDelivery)) {

            // TextUtils.isEmpty covers both null and empty text, so a missing address and a blank
            // note take the same branch.
            iVDInstructions.setImageResource(addIconResId);
            iVDInstructions.setVisibility(View.VISIBLE);
            tVDInstructions.setText("Add a note for your pielot");
            tvNoteToPielot.setVisibility(View.GONE);
        } else {

            iVDInstructions.setVisibility(View.GONE);
            tVDInstructions.setText(nodeToDelivery);
            tvNoteToPielot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show Delivery method and payment
     *
     * @param isSuccess flag if true payment method add
     */
    @Override
    public final void showProgress(boolean isSuccess) {

        //refresh payment type
        CardData card = preferences.getCreditCard();
        // Re-reads the stored card rather than using any passed data. A card counts as present
        // only when isSuccess is true and recordId is non-null; the brand and last4 only decide
        // whether the card row itself is drawn.
        if (isSuccess && card.recordId != null) {

            //refresh Credit card
            if (card.last4 != null && card.brand != null) {
                final String code = " ";
                final String space = " ";
                // With last4 "1234", the format joins " ", ".... .... .... ", " " and "1234" into
                // " .... .... ....  1234".
                String ccNumber = String.format("%s%s%s%s", code, ".... .... .... ", space, card.last4);
                // The null check above means brand is non-null here; a String switch on null would
                // throw.
                switch (card.brand) {
                    case "Visa":
                        iVPCreditCard.setImageResource(R.drawable.ic_visa_img);
                        break;
                    case "MasterCard":
                        iVPCreditCard.setImageResource(R.drawable.ic_mastercard_img);
                        break;
                    case "American Express":
                        iVPCreditCard.setImageResource(R.drawable.ic_amex_img);
                        break;
                    case "Discover":
                        iVPCreditCard.setImageResource(R.drawable.ic_discover_img);
                        break;
                    default:
                        // Any brand not matched above falls back to the green check icon.
                        iVPCreditCard.setImageResource(checkIconResId);
                }
                tVPCreditCard.setText(ccNumber);

                linLayPCreditCard.setVisibility(View.VISIBLE);
            } else {
                // A card with a recordId but no last4 or brand still counts as present: its row is
                // hidden, yet so is the add-card row.
                linLayPCreditCard.setVisibility(View.GONE);
            }
            hasPaymentCard = true;
            linLayPAddCreditCard.setVisibility(View.GONE);
        } else {
            hasPaymentCard = false;
            linLayPAddCreditCard.setVisibility(View.VISIBLE);
            linLayPCreditCard.setVisibility(View.GONE);
        }

        // Runs on every path, so Place Order tracks the card state after each refresh.
        updatePlaceOrderButton();
    }

    /**
     * Show Coupon on checkout.
     *
     * @param orderPricing All pricing details
     */
    @Override
    public final void showCoupon(OrderPricing orderPricing) {

        //  ----  eta range  ----
        if (orderPricing.etaRange != null) {
            // Both bounds must be present. Otherwise the ETA text is left as it was.
            if (orderPricing.etaRange.getLow() != null && orderPricing.etaRange.getHigh() != null) {
                int low = orderPricing.etaRange.getLow();
                int high = orderPricing.etaRange.getHigh();

                final String code = "ETA ";
                final String space = " ";
                final String eta = "-";
                final String minutes = "MIN";

                // With low 20 and high 35, this yields "ETA " + " " + "20" + "-" + "35" + " " +
                // "MIN", that is "ETA  20-35 MIN" with two spaces after ETA.
                String etaRange = String.format("%s%s%s%s%s%s%s", code, space, low, eta, high, space, minutes);
                tVEta.setText(etaRange);
            }
        }

        //  ---- Credit value ----
        if (orderPricing.creditValue != null && orderPricing.creditValue > 0) {
            // Credits show only when positive. Null or zero hides the row and stores 0 in the
            // calculation.
            linLayOdrSumCredits.setVisibility(View.VISIBLE);

            calculation.setCreditValue(orderPricing.creditValue);
            tvOdrSumCreditsValue.setText("-" + AppUtils.formatPrice(calculation.getCreditValue()));
        } else {
            linLayOdrSumCredits.setVisibility(View.GONE);

            calculation.setCreditValue(0);
        }

        //  ---- Starship ----
        // determine whether starship component will be shown or not
        if (orderPricing.isStarshipEligible && FeatureFlags.isStarshipDeliveryEnabled()) {
            // The curbside row needs both the order's eligibility and the feature flag. Both
            // checkboxes are reset to starshipOptIn each time this runs.
            linLayStarship.setVisibility(View.VISIBLE);
            cbStarship.setSelected(starshipOptIn);
            cbMeetAtTheCurb.setSelected(starshipOptIn);
            cbStarship.setChecked(starshipOptIn);
            cbMeetAtTheCurb.setChecked(starshipOptIn);
            viewMeetatthecurbUnderline.setVisibility(View.VISIBLE);
        } else {
            linLayStarship.setVisibility(View.GONE);
            viewMeetatthecurbUnderline.setVisibility(View.GONE);
        }

        // Item count for labels and tracking comes from the presenter. A count of 1 reads "1 ITEM"
        // and "(1 item)"; a count of 0 reads "0 ITEM" and leaves the summary count text unchanged.
        int itemCount = presenter.getItemCount();
        String itemCountString = String.format("%s", itemCount);

        //  ---- Show Count ----
        tVCartCount.setText(itemCount > 1 ? itemCountString + " ITEMS" : itemCountString + " ITEM");
        //count of items
        if (itemCount > 1) {
            tvOdrSumItemCount.setText("(" + itemCount + " items)");
        } else if (itemCount == 1) {
            tvOdrSumItemCount.setText("(" + itemCount + " item)");
        }

        //set checkout amount in calculations
        calculation.setSubtotal(orderPricing.getSubtotal());
        // The calculation is updated before the summary rows below read their values back from it.
        calculation.setTax(orderPricing.tax);
        calculation.setTotal(orderPricing.getTotal());
        calculation.setCouponValue(orderPricing.couponValue);
        calculation.setDeliveryCharges(orderPricing.deliveryFee);

        //  ---- Show Pricing ----
        tvOdrSumSubTotalValue.setText(AppUtils.formatPrice(calculation.getSubtotal()));
        tvOdrSumTaxValue.setText(AppUtils.formatPrice(calculation.getTax()));
        tvOdrSumTotalValue.setText(AppUtils.formatPrice(calculation.getTotal()));

        //  ---- Show Delivery Charges ----
        Integer deliveryCharges = calculation.getDeliveryCharges();
        // A null charge leaves the value text unchanged. Zero switches the row to the bundled font
        // and light green colour and shows "FREE". The row is made visible in every case.
        if (deliveryCharges != null && deliveryCharges > 0) {
            tvOdrSumDeliveryChargesValue.setText(AppUtils.formatPrice(deliveryCharges));
        } else if (deliveryCharges != null) {
            //assign custom font for free text

            Typeface custom_font = Typeface.createFromAsset(getAssets(),
                    "fonts/National2App-Medium.ttf");
            tvOdrSumDeliveryCharges.setTypeface(custom_font);
            tvOdrSumDeliveryChargesValue.setTypeface(custom_font);
            tvOdrSumDeliveryCharges.setTextColor(getResources().getColor(R.color.color_accent_light_green));
            tvOdrSumDeliveryChargesValue.setTextColor(getResources().getColor(R.color.color_accent_light_green));
            tvOdrSumDeliveryChargesValue.setText("FREE");
        }
        linLayOdrSumDeliveryCharges.setVisibility(View.VISIBLE);

        //  ---- Show Coupon ----
        if (calculation.getCouponValue() > 0) {
            // The coupon discount row appears only for a positive coupon value and is shown with a
            // leading minus.
            tvOdrSumCouponValue.setText("-" + AppUtils.formatPrice(calculation.getCouponValue()));
            linLayOdrSumCoupon.setVisibility(View.VISIBLE);
        } else {
            linLayOdrSumCoupon.setVisibility(View.GONE);
        }

        //  ---- Show Deal ----

        Deal deal = preferences.getAppDeals();

        // When no coupon value applies and a deal is stored in preferences, the deal's instruction
        // text is shown below the coupon row.
        if (orderPricing.couponValue <= 0 && deal != null) {
            if (deal != null) {
                tvDealInfo.setVisibility(View.VISIBLE);
                tvDealInfo.setText(deal.getInstruction());
                iVPCoupon.setImageResource(R.drawable.ic_cancel_red);
            }

        } else {
            tvDealInfo.setVisibility(View.GONE);
        }

        calculation.setCouponIsDeal(orderPricing.couponIsDeal);
        calculation.setDealValid(orderPricing.dealValid);
        calculation.setCoupon(orderPricing.coupon);

        // The coupon code and deal validity are read back from the calculation after being copied
        // from this response.
        String couponCode = calculation.getCoupon();
        boolean isDealValid = calculation.getDealValid();

        //  ---- Show Coupon ----
        if (!TextUtils.isEmpty(couponCode)) {

            String alertString;
            // A valid deal shows "<code> applied!" with the check icon; otherwise it shows "<code>
            // incomplete!" with the red cancel icon.
            if (isDealValid) {
                alertString = couponCode + " applied!";
                iVPCoupon.setImageResource(checkIconResId);

            } else {
                alertString = couponCode + " incomplete!";
                iVPCoupon.setImageResource(R.drawable.ic_cancel_red);
            }
            Spannable spans = new SpannableString(alertString);
            // Only the code part is bolded. For code "ABC", characters 0 to 3 are bold and "
            // applied!" is not.
            spans.setSpan(new StyleSpan(Typeface.BOLD), 0, couponCode.length(), 0);

            tVPCoupon.setText(spans);
            // While a coupon is shown the row itself is not clickable, so it is changed through
            // tvEditCoupon instead.
            linLayPCoupon.setClickable(false);
            tVPCoupon.setTextColor(getResources().getColor(R.color.color_primary_text));
            tvEditCoupon.setVisibility(View.VISIBLE);

        } else {

            final String text = "Add";
            final String code = "Coupon";
            final String space = " ";
            // Builds "Add Coupon". The Place Order handler compares tVPCoupon against this exact
            // text to tell whether a coupon was entered.
            String text2 = String.format("%s%s%s", text, space, code);

            iVPCoupon.setImageResource(addIconResId);
            tVPCoupon.setText(text2);
            tVPCoupon.setTextColor(getResources().getColor(R.color.color_secondary_text));
            tvEditCoupon.setVisibility(View.GONE);
            linLayPCoupon.setClickable(true);
        }

        linLayPCoupon.setVisibility(View.VISIBLE);

        //  ---- Update Credits Once in Calculations ----
        //update credit total

        if (orderPricing.creditValue != null) {
            // Credits are written to the calculation again whenever the response carries a value,
            // including zero.
            calculation.setCreditValue(orderPricing.creditValue);
        }
        //  ---- Track Event ----

        //Track Event Data
        EventData eventData = new EventData(
                this,
                "checkout",
                "checkout",
                "view",
                source,
                null,
                tvOdrSumTotalValue.getText().toString().trim(),
                Integer.toString(itemCount));

        // Records a checkout view with the total as currently displayed, so it runs after
        // tvOdrSumTotalValue was set above.
        preferences.addUserTracking(eventData);

        //Analytics Tracker
        if (firstSummaryLoad) {
            // The first character of the formatted subtotal is removed before it is sent.
            checkoutTracker.trackInitiateCheckout(AppUtils.formatPrice(calculation.getSubtotal()).substring(1), itemCount);
            checkoutTracker.trackViewCart(AppUtils.formatPrice(calculation.getSubtotal()).substring(1), itemCount);
            firstSummaryLoad = false;
        }

        // Reorder purchase event
        if (isReorder) {
            // Runs on every showCoupon call during a reorder, not only the first.
            checkoutTracker.trackOrderItems(AppUtils.formatPrice(orderPricing.getSubtotal()).substring(1), presenter.getItemCount(), unavailableItems);
        }

    }

    @Override
    public final void showCartEmpty() {
        // Offers credits only when the calculation holds a positive credit total and credits have
        // not yet been applied; otherwise the offer row is hidden.
        Integer creditTotal = calculation.getCreditTotal();

        if (creditTotal != null && creditTotal > 0 && linLayPCreditsApplied.getVisibility() != View.VISIBLE) {
            linLayPCredits.setVisibility(View.VISIBLE);
            tVPCreditsCount.setText(creditTotal + " AVAILABLE");
        } else {
            linLayPCredits.setVisibility(View.GONE);
        }
    }

    /**
     * Records a click on one of the checkout views.
     *
     * @param action    clicked element
     * @param itemCount number of items in the cart
     */
    private void trackClick(String action, int itemCount) {
        // Builds a click event whose name is the action and whose value is the total as displayed,
        // then stores it through preferences.
        EventData eventData = new EventData(this, action, "checkout", "click", null, null,
                tvOdrSumTotalValue.getText().toString().trim(), Integer.toString(itemCount));
        preferences.addUserTracking(eventData);
    }

    /**
     * Activity click listener.
     * relLayClose,tvChangeAddress,linLayDInstructions,linLayPCredits
     * linLayPCoupon,btnSubmit,ivPlus,ivMinus
     *
     * @param view view object
     */
    @Override
    public void onClick(View view) {
        // Presenter-side count used in tracking; the credit stepper below uses the itemCount field
        // instead.
        int itemCount = presenter.getItemCount();

        switch (view.getId()) {
            case R.id.relLayClose:
                trackClick("back", itemCount);
                // Only closes this screen; nothing is saved.
                finish();
                break;

            case R.id.tvChangeAddress:
                // Track Interaction
                trackClick("address", itemCount);

                //delivery address in Checkout calculation to select address

                Intent addressIntent = new Intent(CheckoutActivity.this, SelectAddressActivity.class);
                addressIntent.putExtra("view", "checkout");
                addressIntent.putExtra("ipc_back_to_activity", 1);
                // Request code 10000 is matched in onActivityResult to refresh address and
                // instructions.
                startActivityForResult(addressIntent, 10000);
                break;

            // Request code 200 makes onActivityResult re-read the instructions.
            case R.id.linLayDInstructions:
                //nodes for pielot in Checkout calculation Map to add instruction
                startActivityForResult(new Intent(CheckoutActivity.this, InstructionsActivity.class), 200);
                break;

            case R.id.tvEditCard:
            case R.id.btnAddCreditCard:
                // Track Interaction
                trackClick("payment", itemCount);
                // Tapping either card control records an opt-in of true before opening the card
                // list with request code 5000.
                checkoutTracker.trackOptIn(true);

                // Display Payment Cards Activity
                Intent paymentIntent = new Intent(CheckoutActivity.this, PaymentCardListActivity.class);
                paymentIntent.putExtra("view", "checkout");
                paymentIntent.putExtra("ipc_back_to_activity", 1);
                startActivityForResult(paymentIntent, 5000);
                break;

            case R.id.linLayPCredits:
                // Track Interaction
                trackClick("credits", itemCount);

                // Apply Credits
                linLayPCredits.setVisibility(View.GONE);
                // Swaps the offer row for the applied row, sets the credit count to 1 in the
                // calculation, and asks the presenter to reload the cart with it.
                linLayPCreditsApplied.setVisibility(View.VISIBLE);

                //credit card count to calculate
                calculation.setCreditCount(1);
                // Run through Checkout Process
                presenter.loadCart();
                break;

            case R.id.linLayPCoupon:
            case R.id.tvEditCoupon:
                // Track Interaction
                trackClick("coupon", itemCount);

                Intent couponIntent = new Intent(CheckoutActivity.this, CouponActivity.class);
                // The whole calculation travels to the coupon screen; on return, only its coupon
                // is copied back, under request code 100.
                couponIntent.putExtra("ipc_checkout_calculation", Parcels.wrap(calculation));
                startActivityForResult(couponIntent, 100);
                break;

            case R.id.ivStarshipInfo:
                // Shows an informational dialog only; no state changes.
                CustomAlertBox.show(this, "CURBSIDE ROBOT DELIVERY", "CLOSE", "Starship").show();
                break;

            case R.id.cbStarship:
                // Toggling the robot option also sets the curb option, and the new state is stored
                // as opt-in status 2 when selected and 3 when cleared.
                cbStarship.setSelected(!cbStarship.isSelected());
                cbMeetAtTheCurb.setSelected(cbStarship.isSelected());
                cbMeetAtTheCurb.setChecked(cbStarship.isSelected());

                // Track Interaction
                if (cbStarship.isSelected()) {
                    // User has select starship
                    preferences.setStarshipOptInStatus(2);
                } else {
                    // User has de-select starship
                    preferences.setStarshipOptInStatus(3);
                }

                break;

            case R.id.cbMeetAtTheCurb:
                // The curb box is toggled first, tracked, and then copied onto cbStarship, so both
                // store the same opt-in status values as the other box.
                cbMeetAtTheCurb.setSelected(!cbMeetAtTheCurb.isSelected());

                // Track Interaction
                eventTracker.trackCurbside("checkout", cbMeetAtTheCurb.isSelected());
                cbStarship.setSelected(cbMeetAtTheCurb.isSelected());
                cbStarship.setChecked(cbMeetAtTheCurb.isSelected());

                if (cbStarship.isSelected()) {
                    // User has select starship
                    preferences.setStarshipOptInStatus(2);
                } else {
                    // User has de-select starship
                    preferences.setStarshipOptInStatus(3);
                }

                break;

            case R.id.btnSubmit:

                // Status 1 is stored on every submit, replacing the 2 or 3 written by the
                // checkboxes.
                preferences.setStarshipOptInStatus(1);

                // Performance tracking
                orderSubmitTime = SystemClock.uptimeMillis();

                // The place_order event carries the displayed total and the presenter item count;
                // custom metrics are added below only when a coupon was entered.
                EventData eventData = new EventData(this, "place_order", "checkout", "click", null, null,
                        tvOdrSumTotalValue.getText().toString().trim(), Integer.toString(itemCount));
                // With a deal coupon: metric_3 "1", metric_4 the coupon id, and metric_5 "1" or
                // "0" depending on whether the coupon value is positive. With a non-deal coupon:
                // metric_3 "0" and metric_4. With no coupon, no custom data is set.
                HashMap<String, String> metric = new HashMap<>();

                //exact name type deal or not

                if (tVPCoupon.getText() != null && !tVPCoupon.getText().toString().trim().equals("Add Coupon") && true == calculation.getCouponIsDeal()) {
                    //  ---- Submit Order Deal true ----

                    metric.put("metric_3", "1");
                    metric.put("metric_4", Integer.toString(calculation.getCouponId()));

                    if (calculation.getCouponValue() > 0) {

                        metric.put("metric_5", "1");

                    } else {

                        metric.put("metric_5", "0");
                    }

                    eventData.customData = metric;
                    // Hitting eventData customData parameters
                } else if (tVPCoupon.getText() != null && !tVPCoupon.getText().toString().trim().equals("Add Coupon")) {
                    //  ---- Submit Order Deal false ----
                    metric.put("metric_3", "0");
                    // A coupon that is not a deal gets no metric_5.
                    metric.put("metric_4", Integer.toString(calculation.getCouponId()));

                    eventData.customData = metric;

                }

                preferences.addUserTracking(eventData);

                // Place Order
                presenter.removeCoupon();
                // The button is disabled right after submit, and only updatePlaceOrderButton turns
                // it back on.
                btnSubmit.setEnabled(false);
                preferences.clearAppDeals();
                break;

            case R.id.ivPlus:
                // Adds one credit when a credit total exists. It blocks plus when the new count
                // reaches the item count or the credit total. Example: itemCount 3, creditTotal 5,
                // count 1 gives 2 and keeps plus; tapping again gives 3, equal to itemCount, so
                // plus is blocked.
                Integer creditTotal = calculation.getCreditTotal();

                if (creditTotal != null) {
                    int value = 1;
                    // parseInt throws if tvCount does not hold integer text.
                    int qty = Integer.parseInt(tvCount.getText().toString().trim());
                    if ((qty + 1) == this.itemCount || (qty + 1) == creditTotal) {
                        ivPlus.setClickable(false);
                        ivMinus.setClickable(true);
                    } else {
                        if (qty <= 1) {
                            ivMinus.setClickable(true);
                        }
                    }
                    // we did roll up calculation using credit count
                    calculation.setCreditCount(qty + value);

                    // set new total on UI
                    tvCount.setText(String.valueOf(qty + value));

                    // Run through Checkout Process
                    presenter.loadCart();
                }
                break;

            case R.id.ivMinus:
                // Removes one credit. Minus is blocked at 0, and plus is re-enabled when the new
                // count is one below either cap. Example: itemCount 3 and count 3 give 2, equal to
                // 3 - 1, so plus is clickable again.
                Integer creditTo = calculation.getCreditTotal();

                if (creditTo != null) {
                    int value = 1;
                    int qty = Integer.parseInt(tvCount.getText().toString().trim());

                    if ((qty - 1) == 0) {
                        ivMinus.setClickable(false);
                    } else if ((qty - 1) == this.itemCount - 1 || (qty - 1) == creditTo - 1) {
                        ivPlus.setClickable(true);
                    }

                    // we did roll up calculation using credit count
                    calculation.setCreditCount(qty - value);

                    // set new total on UI
                    tvCount.setText(String.valueOf(qty - value));

                    // Run through Checkout Process
                    presenter.loadCart();
                }
                break;
        }
    }

    /**
     * All activity result
     *
     * @param requestCode request code type where open activity
     * @param resultCode result code if already perform some operation then result code OK or not
     * @param data Intent data belongs to which activity and call back data pass
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled child screen, leave the screen
        // unchanged.
        if (resultCode == RESULT_OK) {

            // coupon changed
            if (requestCode == 100) {

               // Only the coupon string is taken from the returned calculation; every other value
               // in this activity's calculation is kept.
               CheckoutCalculation calculated = Parcels.unwrap(data.getParcelableExtra("ipc_checkout_calculation"));

                calculation.setCoupon(calculated.getCoupon());

                // Reprocess cart items
                presenter.loadCart();

            } else if (requestCode == 200) {

                refreshInstructions();

            }
            //delivery address and payment card in Checkout calculation
            else if (requestCode == 5000) {

                // Calling with true makes showProgress re-read the card chosen on the card list
                // screen.
                showProgress(true);

            } else if (requestCode == 10000) {
                //refresh the address and instruction
                refreshAddress();
                refreshInstructions();
                // The same calculation instance is handed back to the presenter after the address
                // refresh.
                presenter.onCalculationLoaded(calculation);

            }
        }
    }

    /**
     * Enable place order flag to enable if address and payment card available
     * otherwise disable it.
     */
    private void updatePlaceOrderButton() {
        // Both an address and a confirmed card are needed. Either one missing disables Place
        // Order.
        btnSubmit.setEnabled(hasAddress && hasPaymentCard);
    }

    /**
     * Place order when checkout create successfully
     */
    @Override
    public final void showCheckoutSuccess() {
        // Reads the id of the active address.
        Integer addressId = preferences.getActiveAddress().getId();
        String deliveryAddressId = " delivery_address_id: " + addressId;

        // A positive id sends the two checkbox states to presenter.updateCouponButtons; a null or
        // non-positive id calls presenter.placeOrder directly.
        if (null != addressId && addressId > 0) {

            presenter.updateCouponButtons(cbStarship.isSelected(), cbMeetAtTheCurb.isSelected());
        } else {

            presenter.placeOrder();
        }
    }

    @Override
    public final void showOrderResult(OrderRequest request, boolean result) {

        // Performance tracking
        orderCompleteTime = SystemClock.uptimeMillis();
        // Measured from the last Place Order tap. If no submit happened, orderSubmitTime is 0, and
        // the value is the full uptime.
        long orderDuration = orderCompleteTime - orderSubmitTime;

        //track placeOrderCompletion
        int orderId = (null != request && null != request.order && null != request.order.id ? request.order.id : -1);

        // orderId falls back to -1 when the request, its order or the id is null; the tracking
        // calls at the end use it for success and failure alike.
        if (result) {

            // The purchase events need a total. Without one they are skipped, but navigation still
            // happens.
            Integer total = calculation.getTotal();
            if (null != total) {
                // Facebook Total success event
                int orderIdFb = (null != request.order ? request.order.id : -1);
                Map<Integer, CartItem> cartItems = presenter.getCartItems();
                int count = presenter.getItemCount();
                // The first character of the formatted total is removed, and the rest must parse
                // as a double.
                double totalAmount = Double.parseDouble(AppUtils.formatPrice(total).substring(1));

                //log order_success
                FacebookAnalytics.logOrderSuccess(orderIdFb, count, totalAmount);
                purchaseTracker.logPlaceOrder(orderId, cartItems, totalAmount, count);
            }

            // Finishes the cart screen through its static reference, then clears that reference.
            if (CartActivity.instance != null) {
                //finish instance
                CartActivity.instance.finish();
                CartActivity.instance = null;
            }
            presenter.refreshCalculation();
            // The user id is stored as text and must parse as an integer.
            int usId = Integer.parseInt(preferences.getPersonalInfo().id);
            //open ActiveOrderActivity
            Intent orderIntent = new Intent(CheckoutActivity.this, ActiveOrderActivity.class);
            orderIntent.putExtra("view", "checkout");
            orderIntent.putExtra("ipc_od_id", orderId);
            orderIntent.putExtra("ipc_us_id", usId);
            startActivity(orderIntent);
            // This screen is finished after starting the active order screen, so the order screen
            // replaces checkout.
            finish();
        }

        // Runs whether or not the order succeeded, with the result flag and duration.
        eventTracker.trackPlaceOrder("checkout", result, orderId);
        eventTracker.trackPlaceOrderCompletion(orderDuration, result);

        // Analytics Tracker
        String paymentType = AnalyticsTracker.PaymentTypes.creditCard;
        // The curbside flag is read from cbMeetAtTheCurb's selected state, and the payment type is
        // always the credit card value.
        boolean isStarship = cbMeetAtTheCurb.isSelected();
        checkoutTracker.trackOrderPlaced(paymentType, orderId, isStarship);
    }

    /**
     * show msg if msg not empty
     *
     * @param message message to show
     */
    @Override
    public final void showMessage(String message, String str) {
        // The message is passed to trackShareLink, then shown in an alert together with str.
        checkoutTracker.trackShareLink(message);
        AlertDialogs.showAlert(this, message, str);
    }

    @Override
    public final void hideKeyboard() {

        // Records a fixed no-connection message through the same tracker call that showMessage
        // uses, then shows the no-internet alert.
        checkoutTracker.trackShareLink("There is no Internet connection. Please check.");

        AlertDialogs.showNoInternetAlert(CheckoutActivity.this);
    }

    /**
     * Makes the checkout progress bar visible.
     */
    @Override
    public final void onFailure() {
        //show progress
        pbCheckout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the checkout progress bar.
     */
    @Override
    public final void onSuccess() {
        //hide progress
        pbCheckout.setVisibility(View.GONE);
    }

}
