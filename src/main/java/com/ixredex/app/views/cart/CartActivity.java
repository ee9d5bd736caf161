/*
 * Cart screen that acts as the view half of a presenter pair: onCreate binds the layout, hands the
 * item and quantity lists to the list adapter, and asks the presenter to refresh, persist and
 * total the cart. The presenter answers through the view callbacks, which refill the shared lists,
 * draw the order summary, deal banner, ETA card, minimum-subtotal check and featured product. Row
 * taps from the adapter go back to the presenter as increment, decrement or remove calls, each
 * with analytics. Submit leads to checkout, through the upsell screen when a featured product
 * qualifies, or to the home screen when the user is not in logged status 2, and the upsell result
 * comes back through onActivityResult.
 */
package com.ixredex.app.views.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.cart.CartActions;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.datamodel.OrderPricing;
import com.ixredex.app.models.datamodel.ProductVariable;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.responsemodels.cart.VariableValueResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.CartValidator;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.checkout.CheckoutActivity;
import com.ixredex.app.views.home.HomeActivity;
import com.ixredex.app.views.upsell.UpsellActivity;
import com.ixredex.app.widgets.CustomAlertBox;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

public class CartActivity extends AppCompatActivity implements View.OnClickListener,
        CartOrderAdapter.OrderItemListener, CartContract.CartView {
    /**
     * Points at the most recently created cart screen so other code can reach it; it is set in
     * onCreate and never cleared here.
     */
    public static CartActivity instance = null;
    public static String className = "CartActivity";
    /**
     * Last ETA label built by updateItemCount, kept static so it outlives this screen.
     */
    public static String etaText;
    private final String etaPrefix = "ETA ";
    private final String minSuffix = "MIN";
    @BindView(R.id.tvOdrSumSubTotalValue)
    TextView tvActiveOrderSubTotal;
    @BindView(R.id.tvOdrSumTaxValue)
    TextView tvActiveOrderTax;
    @BindView(R.id.tvOdrSumDeliveryChargesValue)
    TextView tvActiveOrderDeliveryCharge;
    @BindView(R.id.tvOdrSumTotalValue)
    TextView tvActiveOrderTotal;
    @BindView(R.id.tvOdrSumTax)
    TextView tvOdrSumTax;
    @BindView(R.id.tvOdrSumItemCount)
    TextView tvOdrSumItemCount;
    @BindView(R.id.tvEta)
    TextView tvEta;
    @BindView(R.id.rvActiveOrder)
    RecyclerView rvActiveOrder;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.pbCart)
    ProgressBar pbCart;
    @BindView(R.id.cardViewEta)
    CardView cardViewEta;
    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.linLayOdrSumDeliveryCharges)
    LinearLayout linlLayDeliveryCharges;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tvOdrSumDeliveryCharges)
    TextView tvOdrSumDeliveryCharges;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvProductPrice)
    TextView tvProductPrice;
    @BindView(R.id.ivThumbnailImg)
    ImageView ivThumbnailImg;
    @BindView(R.id.tvDealTitle)
    TextView tvDealTitle;
    @BindView(R.id.tvDealDescription)
    TextView tvDealInstruction;
    @BindView(R.id.tvDealName)
    TextView tvDealName;
    @BindView(R.id.relLayDealsInfo)
    RelativeLayout relLayDealsInfo;
    @BindView(R.id.tvMinSubtotal)
    TextView tvMinSubtotal;
    @BindView(R.id.ivExpand)
    ImageView ivExpand;
    @BindView(R.id.ivCollapse)
    ImageView ivCollapse;
    @BindView(R.id.ivChecked)
    ImageView ivChecked;
    @BindView(R.id.cartContent)
    ScrollView cartContent;
    @BindView(R.id.linLayOdrSumCoupon)
    LinearLayout linLayOdrSumCoupon;
    @BindView(R.id.tvOdrSumCouponValue)
    TextView tVOdrSumCouponValue;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.linLayFeatureProduct)
    LinearLayout linLayFeatureProduct;
    private Vibrator vibrator;
    private CartOrderAdapter adapter;
    private String source;
    /**
     * ETA bounds in minutes from the presenter; -1 in either one means no ETA, and both are also
     * sent with the analytics events.
     */
    private int etaMin, etaMax;
    /**
     * Same list objects the adapter was built with, so they must be refilled in place rather than
     * replaced; quantities are filled together with the items in showCartItems.
     */
    private ArrayList<Item> cartItems = new ArrayList<>();
    private ArrayList<Integer> cartQuantities = new ArrayList<>();
    @Inject
    CartContract.CartPresenter presenter;
    private Deal currentDeal;
    /**
     * Static, so the order-placed event below fires once per app process, not once per visit to
     * this screen.
     */
    private static boolean analyticsPending = true;
    private ProductVariable featureProduct = new ProductVariable();
    @Inject
    AppPreferences orderSession;
    @Inject
    MixpanelTracker analytics;
    @Inject
    AnalyticsTracker cartTracker;
    @Inject
    FacebookAnalytics facebookAnalytics;
    /**
     * Per-screen guard so the ViewCart summary is sent at most once, even though showDeal runs
     * after every recalculation.
     */
    private boolean summaryLogged = false;
    /**
     * Copied from the latest pricing in showDeal and read when Submit decides on the automatic
     * Starship opt-in.
     */
    private boolean starshipEligible = false;
    private boolean starshipOptIn = false;

    /**
     * Static edit-mode flags, visible to other classes in this package; they are set by
     * setEditMode and reset in onDestroy so a new cart screen does not start in edit mode.
     */
    protected static boolean isEditing;
    protected static boolean editStateChanged;

    private long createTime;
    private long resumeTime;

    @Override
    public void onResume() {
        super.onResume();
        // resumeTime is still zero only on the first resume of this instance, so
        // create-to-first-resume time is reported once, not again after returning from checkout.
        if (resumeTime == 0) {
            resumeTime = SystemClock.uptimeMillis();
            long totalTimeVisible = resumeTime - createTime;
            analytics.trackDuration("CartLoad", totalTimeVisible);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything touches presenter, orderSession or the trackers.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);

        createTime = SystemClock.uptimeMillis();

        // createTime is taken right after binding, so the CartLoad duration in onResume counts
        // from here.
        instance = this;
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // Source screen name for analytics, empty when the caller passed no "view" extra.
        source = getIntent().hasExtra("view") ? getIntent().getExtras().getString("view") : "";

        //Set Estimated Tax Text
        tvOdrSumTax.setText("Estimated Tax");

        rvActiveOrder.setHasFixedSize(true);
        rvActiveOrder.setLayoutManager(new LinearLayoutManager(this));
        rvActiveOrder.setNestedScrollingEnabled(false);
        btnSubmit.setOnClickListener(this);
        relLayBack.setOnClickListener(this);
        ivExpand.setOnClickListener(this);
        ivCollapse.setOnClickListener(this);
        tvEdit.setOnClickListener(this);

        // The adapter keeps these exact list references and this activity as its row listener,
        // which is why showCartItems mutates the lists instead of assigning new ones.
        adapter = new CartOrderAdapter(cartItems, cartQuantities, this, this, featureProduct);
        rvActiveOrder.setAdapter(adapter);

        loadCart();
    }

    private void loadCart() {
        // Refresh, persist, then total; the totals step leads to showDeal, which fills the
        // subtotal label that showCartResponse later parses.
        presenter.refreshCart();
        presenter.persistCart();
        presenter.calculateTotals();
    }

    @Override
    public void onBackPressed() {
        // Marks the recommended item as not added unless the featured variant already applies to
        // the cart; the back button in onClick does the same.
        if (!presenter.isVariantApplicable(featureProduct))
            orderSession.setRecommendedItemStatus(false);
        finish();
    }


    @Override
    public final void onFailure() {
        // Shows the progress bar; onSuccess hides it again.
        pbCart.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess() {
        pbCart.setVisibility(View.GONE);
    }

    @Override
    public final void showLoading() {
        // The presenter calls this hook to show the 16-pizza limit alert.
        CustomAlertBox.show(this, "Sorry, you can't order more than 16 pizzas at a time.",
                "OK", "").show();
    }

    @Override
    public final void showCartItems(ArrayList<Item> updatedCartItems,
                                    ArrayList<Integer> updatedQuantities) {
        // Clears and refills in place because the adapter reads these same lists; the quantity at
        // each index goes with the item at the same index.
        cartItems.clear();
        cartItems.addAll(updatedCartItems);

        cartQuantities.clear();
        cartQuantities.addAll(updatedQuantities);

        adapter.notifyDataSetChanged();

        // An empty cart hides both the summary card and the scroll content instead of showing
        // empty rows.
        if (cartItems.size() != 0) {
            cardView.setVisibility(View.VISIBLE);
            cartContent.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.GONE);
            cartContent.setVisibility(View.GONE);
        }

        presenter.hideDeals();
    }

    @Override
    public final void onMinusClicked(int position) {
        // The position must be valid for cartItems, which holds because the adapter and this class
        // share the same list.
        analytics.trackMenuItemView("RemoveFromCart", "cart", cartItems.get(position));
        cartTracker.trackItemRemoved(cartItems.get(position).getId(), AnalyticsTracker.CartActions.removed);
        presenter.decrementItem(cartItems.get(position).getId());
    }

    @Override
    public final void onPlusClicked(Item item) {
        Map<Integer, CartItem> currentCart = presenter.getDealDetails();

        // The Segment event is sent only for the featured product, and only when Mixpanel is
        // turned off; the menu item comes from the tracker's cart map by item id.
        if(featureProduct.getItem() != null && item.getId() != null
                && item.getId().equals(featureProduct.getItem().getId())) {
            // Featured product added from the cart
            AnalyticsTracker tracker = cartTracker;
            int itemId = item.getId();
            if (!FeatureFlags.isMixpanelEnabled()) {
                MenuItem menuItem = (MenuItem) tracker.cart.getMenuItems().get(itemId);
                Properties properties = new Properties();
                properties.putValue(tracker.properties.productId, menuItem.getItem().getId());
                properties.putValue(tracker.properties.productName, menuItem.getItem().getName());
                properties.putValue(tracker.properties.menuName, menuItem.getMenuName());
                // Price is stored as a string and parsed here, so a non-numeric price throws
                // NumberFormatException before the event is sent.
                properties.putValue(tracker.properties.price, Double.parseDouble(menuItem.getItem().getPrice()));
                properties.putValue(tracker.properties.quantity, 1);
                Analytics.with(tracker.context).track(tracker.events.featureProductAdded, properties);
            }
        }
        // currentCart was read before the increment, so the Facebook add-to-cart log receives the
        // map fetched before this item was added.
        if (CartValidator.canAddToCart(currentCart, item)) {
            presenter.incrementItem(item);
            presenter.calculateTotals();
            analytics.trackMenuItemView("AddToCart", "cart", item);
            // Same tracker method used for removals, told apart by the added action.
            cartTracker.trackItemRemoved(item.getId(), AnalyticsTracker.CartActions.added);
            facebookAnalytics.logAddToCart(currentCart);
        } else {
            // When the validator refuses, nothing is added and an out-of-stock alert titled with
            // the upper-cased item name is shown.
            CustomAlertBox.showWithButtons(this, item.getName().toUpperCase() + " UNAVAILABLE",
                    "Sorry, we\u2019re out! Try adding a different item.", "", "",
                    "OK", "ProductNotAvailable").show();
        }
    }

    @Override
    public final void onRemoveClicked(int position) {
        analytics.trackMenuItemView("RemoveFromCart", "cart", cartItems.get(position));
        // Product removed from the cart
        AnalyticsTracker tracker = cartTracker;
        int itemId = cartItems.get(position).getId();
        // Like onPlusClicked, the Segment removal event is sent only when Mixpanel is off, and it
        // needs the item in the tracker's menu map.
        if (!FeatureFlags.isMixpanelEnabled()) {
            MenuItem menuItem = (MenuItem) tracker.cart.getMenuItems().get(itemId);
            Properties properties = new Properties();
            properties.putValue(tracker.properties.productId, menuItem.getItem().getId());
            properties.putValue(tracker.properties.productName, menuItem.getItem().getName());
            properties.putValue(tracker.properties.menuName, menuItem.getMenuName());
            properties.putValue(tracker.properties.price, Double.parseDouble(menuItem.getItem().getPrice()));
            Analytics.with(tracker.context).track(tracker.events.productRemoved, properties);
        }
        // The item id is read again from the same position, so the list must not change between
        // the analytics calls and this call.
        presenter.removeItem(cartItems.get(position).getId());
    }

    @Override
    public final void updateItemCount(int min, int max) {
        etaMin = min;
        etaMax = max;
        // The ETA card shows only when the cart has rows and both bounds are known. For example
        // min 30 and max 45 give "ETA  30-45 MIN", since the prefix already ends in a space before
        // the extra " ".
        if (cartItems.size() > 0 && etaMin != -1 && etaMax != -1) {
            etaText = String.format("%s%s%s%s%s%s%s", etaPrefix, " ", etaMin, "-", etaMax, " ",
                    minSuffix);
            tvEta.setText(etaText);
            cardViewEta.setVisibility(View.VISIBLE);
        } else
            cardViewEta.setVisibility(View.GONE);
    }

    @Override
    public final void showDeal(OrderPricing orderPricing, Deal deal) {
        // Cart count and total go to the analytics profile on every recalculation, before the
        // once-only summary below.
        analytics.setCartProperties(presenter.getItemCount()
                , orderPricing.getTotal());
        currentDeal = deal;
        // summaryLogged is set even when Mixpanel is off, so the ViewCart event is never retried
        // later in this screen's life.
        if(!summaryLogged) {
            // Cart view summary event
            MixpanelTracker tracker = analytics;
            Map<Integer, CartItem> cartContents = presenter.getDealDetails();
            Integer deliveryFee = orderPricing.deliveryFee;
            if (FeatureFlags.isMixpanelEnabled()) {
                JSONObject properties = new JSONObject();
                ArrayList<Integer> productIds = new ArrayList<>();
                ArrayList<String> productNames = new ArrayList<>();
                ArrayList<Integer> productQuantities = new ArrayList<>();
                // A null or empty cart map sends the event with empty product arrays instead of
                // skipping it.
                if (cartContents != null && cartContents.size() > 0 && cartContents.entrySet() != null) {
                    for (Map.Entry<Integer, CartItem> entry : cartContents.entrySet()) {
                        CartItem cartItem = entry.getValue();
                        productIds.add(cartItem.itemId);
                        productNames.add(cartItem.item.getName());
                        productQuantities.add(cartItem.quantity);
                    }
                }
                try {
                    properties.put("Location", "cart");
                    properties.put("Source", source);
                    properties.put("ETAMin", etaMin);
                    properties.put("ETAMax", etaMax);
                    properties.put("ProductIDs", productIds);
                    properties.put("ProductNames", productNames);
                    properties.put("ProductQuantities", productQuantities);
                    // A missing delivery fee is reported as 0.
                    if (deliveryFee != null) {
                        properties.put("DeliveryFee", deliveryFee);
                    } else {
                        properties.put("DeliveryFee", 0);
                    }
                    tracker.mixpanel.track("ViewCart", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            summaryLogged = true;
        }
        // The deal banner is updated only when a deal exists and the deals flag is on; otherwise
        // the banner views keep whatever state they had.
        if (deal != null && FeatureFlags.isDealsEnabled()) {
            boolean isValid = orderPricing.dealValid;
            int couponPrice = orderPricing.couponValue;
            tvDealName.setText(deal.getName());
            relLayDealsInfo.setVisibility(View.VISIBLE);
            // A valid deal shows the check mark and the coupon line as a negative amount, and
            // hides the instruction and its expand and collapse icons.
            if (isValid) {
                ivChecked.setVisibility(View.VISIBLE);
                tvDealName.setTextColor(getResources().getColor(R.color.color_button));
                tvDealInstruction.setVisibility(View.GONE);
                ivExpand.setVisibility(View.GONE);
                ivCollapse.setVisibility(View.GONE);
                tvDealTitle.setVisibility(View.GONE);
                linLayOdrSumCoupon.setVisibility(View.VISIBLE);
                tVOdrSumCouponValue.setText("-" + AppUtils.formatPrice(couponPrice));
            } else {
                ivChecked.setVisibility(View.GONE);
                tvDealName.setTextColor(getResources().getColor(R.color.color_deal_name));
                tvDealInstruction.setVisibility(View.VISIBLE);
                tvDealTitle.setVisibility(View.VISIBLE);
                // Instructions longer than 35 characters are cut to 35 plus "...", with the expand
                // icon shown. The collapse handler in onClick takes substring(0, 35) again, which
                // is only reachable after expanding such a long instruction.
                if (deal.getInstruction().length() > 35) {
                    tvDealInstruction.setText(deal.getInstruction().substring(0, 35) + "...");
                    ivExpand.setVisibility(View.VISIBLE);
                    ivCollapse.setVisibility(View.GONE);
                } else {
                    tvDealInstruction.setText(deal.getInstruction());
                    ivExpand.setVisibility(View.GONE);
                }
                linLayOdrSumCoupon.setVisibility(View.GONE);
            }
        }
        
        starshipEligible = orderPricing.isStarshipEligible;


        //Sub-Total
        tvActiveOrderSubTotal.setText(AppUtils.formatPrice(orderPricing.getSubtotal()));
        //Tax
        tvActiveOrderTax.setText(AppUtils.formatPrice(orderPricing.tax));
        //Total
        tvActiveOrderTotal.setText(AppUtils.formatPrice(orderPricing.getTotal()));
        //Total Items Count
        int count = presenter.getItemCount();
        // Plural only above one: a count of 3 gives "(3 items)", while 1 and 0 both give "item".
        tvOdrSumItemCount.setText("(" + count + (count > 1 ? " items" : " item") + ")");
        // Send order summary tracking event
        EventData eventdata = new EventData(this, "cart", "cart",
                "view", source, null,
                tvActiveOrderTotal.getText().toString(), Integer.toString(cartItems.size()));
        orderSession.addUserTracking(eventdata);

        // Sends the order-placed event with the formatted total, whether a coupon applied, the
        // current rows and ETA; the static flag stops it after the first send.
        if(analyticsPending) {
            cartTracker.trackOrderPlaced(AppUtils.formatPrice(orderPricing.getTotal()),
                    orderPricing.couponValue > 0, cartItems, cartQuantities, etaMin, etaMax,
                    AppUtils.formatPrice(orderPricing.deliveryFee));
            analyticsPending = false;
        }

        // Delivery Fee
        Integer deliveryFee = orderPricing.deliveryFee;
        // The delivery row is always shown, with its colours reset to the primary text colour on
        // every call.
        linlLayDeliveryCharges.setVisibility(View.VISIBLE);
        tvActiveOrderDeliveryCharge.setTextColor(getResources().getColor(R.color.color_primary_text));
        tvOdrSumDeliveryCharges.setTextColor(getResources().getColor(R.color.color_primary_text));

        // A null, zero or negative fee shows "FREE".
        if (deliveryFee != null && deliveryFee > 0) {
            tvActiveOrderDeliveryCharge.setText(AppUtils.formatPrice(deliveryFee));
        } else {
            tvActiveOrderDeliveryCharge.setText("FREE");
        }
    }

    @Override
    public final void showCartResponse(VariableValueResponse response) {
        // The minimum comes as whole cents in a string and is turned into dollars, so "1500"
        // becomes 15.0.
        double minSubtotalCents = Integer.parseInt(response.variable);
        minSubtotalCents *= 0.01;
        // Parses the subtotal label set by showDeal after dropping its first character, so that
        // label must start with a one-character prefix before the number; "$12.50" becomes 12.5.
        double currentSubTotal = Double.parseDouble(tvActiveOrderSubTotal.getText().toString().substring(1));

        // With a 15.0 minimum and 12.5 subtotal the difference is -2.5, so the else branch asks
        // the user to add 2.50 and disables Submit; a subtotal equal to the minimum passes.
        if (currentSubTotal - minSubtotalCents >= 0) {
            btnSubmit.setEnabled(true);
            tvActiveOrderSubTotal.setTextColor(getResources().getColor(R.color.color_cart_calculation_text));
            tvMinSubtotal.setVisibility(View.GONE);
        } else {
            // With an empty cart and a subtotal below the minimum nothing changes, so Submit keeps
            // its earlier enabled state.
            if (cartItems.size() > 0) {
                tvMinSubtotal.setText("PLEASE ADD " + AppUtils.formatPrice(minSubtotalCents - currentSubTotal) + " TO MEET CART MINIMUM");
                tvMinSubtotal.setVisibility(View.VISIBLE);
                tvActiveOrderSubTotal.setTextColor(getResources().getColor(R.color.color_min_subtotal));
                btnSubmit.setEnabled(false);
            }
        }

        presenter.resetSelection();
    }

    @Override
    public final void showProductVariable(ProductVariable variable) {
        // The field is replaced, but the adapter still holds the object it was given in onCreate.
        this.featureProduct = variable;

        // The card shows only when the item is available and the variant does not already apply;
        // otherwise the recommendation is marked as handled and hidden.
        if(CartValidator.isAvailable(variable.getItem().getAvailability()) && (!presenter.isVariantApplicable(variable))) {
            linLayFeatureProduct.setVisibility(View.VISIBLE);
            tvProductName.setText(variable.getItem().getName());
            tvProductPrice.setText(String.format("$%s", variable.getItem().getPrice()));
            Glide.with(this)
                    .load(variable.getAssetUrl())
                    .placeholder(R.drawable.ic_zumeplaceholder)
                    .into(ivThumbnailImg);
            // The Add button gets its listener only once the card is shown.
            btnAdd.setOnClickListener(this);
        } else {
            orderSession.setRecommendedItemStatus(true);
            linLayFeatureProduct.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with RESULT_OK are handled; the data intent is read without a null check in
        // cases 2 and 3.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    // Request code 1 reloads the cart from scratch.
                    loadCart();
                    break;

                case 2: { // Product recommendation view
                    // Code 2 is the upsell screen; a result of 1 means the user accepted, and a
                    // missing extra falls back to 2, which counts as declined.
                    if (data.getIntExtra("PRODUCT_RECOMMENDATION_RESULT", 2) == 1) {
                        orderSession.setRecommendedItemStatus(true);
                        presenter.incrementItem(featureProduct.getItem());
                        presenter.hideDeals();
                    }
                    adapter.notifyDataSetChanged();
                    // Checkout opens whether or not the upsell was accepted, using the opt-in
                    // chosen when Submit was pressed.
                    Intent intent = new Intent(this, CheckoutActivity.class);
                    intent.putExtra("view", "cart");
                    intent.putExtra("STARSHIP_USER_OPT_IN", starshipOptIn);
                    startActivity(intent);
                    break;
                }
                case 3: { //StarshipUpsell view
                    int user_opt_in_result = data.getIntExtra("STARSHIP_UPSELL_RESULT", 2);
                    // Code 3 is the Starship upsell; only a result of 3 counts as opting in, and a
                    // missing extra falls back to 2.
                    boolean userOptIn = user_opt_in_result == 3;

                    Intent intent = new Intent(this, CheckoutActivity.class);
                    intent.putExtra("view", "cart");
                    intent.putExtra("STARSHIP_USER_OPT_IN", userOptIn);
                    startActivity(intent);
                    break;
                }
            }
        }

    }

    @Override
    public final void hideLoading() {
        // Logs the no-internet message through the share-link tracker, then shows the
        // no-connection dialog.
        cartTracker.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(this);
    }

    @Override
    public final void showEmptyState() {
        // Gives a 250 ms vibration.
        vibrator.vibrate(250);
    }

    @Override
    public final void showRequestResult(CartActions.CartAction action, String message, String button) {
        // A null or empty message is replaced by the generic error text before it is logged and
        // shown.
        message = message == null || message.isEmpty() ? "Sorry. Error occurred, please try again." : message;
        cartTracker.trackShareLink(message);

        if (action != null) {
            switch (action) {
                case CALCULATE_ORDER:
                    // For a failed order calculation the dialog has a second "Call Again" button,
                    // and its result callback asks the presenter to hide deals.
                    CustomAlertBox.showWithCallback(this, message, button,
                            new CustomAlertBox.ResultListener() {
                                @Override
                                public void onResult(String title, String tag) {
                                    presenter.hideDeals();
                                }
                            }, "Call Again", "").show();
                    break;

                default:
                    AlertDialogs.showAlert(this, message, button);
                    break;
            }
        } else {
            AlertDialogs.showAlert(this, message, button);
        }
    }

    @Override
    public void onClick(final View v) {
        EventData eventdata;
        switch (v.getId()) {
            case R.id.btnAdd:
                orderSession.setRecommendedItemStatus(true);
                onPlusClicked(featureProduct.getItem());
                break;

            case R.id.relLayBack:
                eventdata = new EventData(this, "ic_grey_close", "cart",
                        "click", null, null, tvActiveOrderTotal.getText().toString(),
                        Integer.toString(cartItems.size()));
                orderSession.addUserTracking(eventdata);
                if (!presenter.isVariantApplicable(featureProduct))
                    orderSession.setRecommendedItemStatus(false);
                finish();
                break;

            case R.id.btnSubmit:
                // Only logged status 2 may check out; any other value, including null, goes to the
                // home screen.
                Integer loggedStatus = orderSession.getLoggedStatus();

                if (null != loggedStatus && 2 == loggedStatus) {
                    // Auto opt-in needs all four: Starship eligibility from the last pricing, the
                    // delivery flag, a stored opt-in status other than 3 (the default is 1), and
                    // the remote auto-opt-in flag.
                    if (starshipEligible && FeatureFlags.isStarshipDeliveryEnabled() && orderSession.prefs.getInt("prefStarshipUserOptInStatus", 1) != 3 && FeatureFlags.client.boolVariation("starship-auto-opt-in-android", false)) {
                        starshipOptIn = true;
                    } else {
                        starshipOptIn = false;
                    }

                    // A cart with only add-on items is refused with an alert, and checkout is not
                    // opened.
                    if (!presenter.hasItems()) {
                        showRequestResult(null, "These are all add-on items. You\u2019ll need to add pizzas to complete the order.", "OK");
                        return;
                    } else if ((featureProduct.getProductId() != 0 && !presenter.isVariantApplicable(featureProduct))
                            && (FeatureFlags.client.boolVariation("feature-product-modal-android", false)
                                && CartValidator.isAvailable(featureProduct.getItem().getAvailability()))
                            && ((CartValidator.isUnlimitedCartWhitelisted(this))
                                || (!CartValidator.isUnlimitedCartWhitelisted(this) && cartItems.size() < 16))) {
                        Intent ProductRecommendationIntent = new Intent(this, UpsellActivity.class);
                        ProductRecommendationIntent.putExtra("STARSHIP_USER_OPT_IN", starshipOptIn);
                        ProductRecommendationIntent.putExtra("RECOMMENDED_PRODUCT",
                                Parcels.wrap(featureProduct));
                        // break skips the checkout launch below; checkout is opened later from
                        // onActivityResult with request code 2.
                        startActivityForResult(ProductRecommendationIntent, 2);
                        break;
                    }
                    eventdata = new EventData(this, "confirm", "cart", "click",
                            null, null, tvActiveOrderTotal.getText().toString(),
                            Integer.toString(cartItems.size()));
                    orderSession.addUserTracking(eventdata);
                    Intent intent = new Intent(this, CheckoutActivity.class);
                    intent.putExtra("view", "cart");
                    intent.putExtra("STARSHIP_USER_OPT_IN", starshipOptIn);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("view", "cart");
                    // The flags clear the task stack so the home screen starts fresh, and the
                    // className extra tells it the user came from the cart.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(className, true);
                    startActivity(intent);
                    finish();
                }
                break;

            case R.id.ivExpand:
                ivCollapse.setVisibility(View.VISIBLE);
                ivExpand.setVisibility(View.GONE);
                tvDealInstruction.setText(currentDeal.getInstruction());
                break;

            case R.id.ivCollapse:
                ivCollapse.setVisibility(View.GONE);
                ivExpand.setVisibility(View.VISIBLE);
                tvDealInstruction.setText(currentDeal.getInstruction().substring(0, 35) + "...");
                break;

            case R.id.tvEdit:
                // The label text is the toggle state: "Edit" turns edit mode on and becomes
                // "Done", and "Done" turns it off.
                if (tvEdit.getText().equals("Edit")) {
                    tvEdit.setText("Done");
                    setEditMode(true);
                    break;
                } else {
                    tvEdit.setText("Edit");
                    setEditMode(false);
                    break;
                }
        }
    }

    private void setEditMode(boolean editMode) {
        isEditing = editMode;
        // editStateChanged is raised on every toggle, and the adapter is refreshed so rows redraw
        // in the new mode.
        editStateChanged = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Resets the static edit flags, which would otherwise carry over to the next cart screen
        // in the same process.
        isEditing = false;
        editStateChanged = false;
    }
}
