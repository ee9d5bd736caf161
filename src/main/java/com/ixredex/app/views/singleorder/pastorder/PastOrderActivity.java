/*
 * Shows the receipt for one past order. onCreate reads the order id from the intent, shows the
 * spinner and sends an order-details request through OrderRepository, passing this activity. The
 * reply comes back in onActionResult, which fills the address, date, item count, price summary,
 * payment and delivery sections. It builds the item list from menu items cached in AppPreferences
 * and sends a product-details request for each product id missing from that cache; each product
 * reply adds to the shared items list and redraws the list. Error and no-network callbacks hide
 * the spinner, log the text through the injected tracker and show a dialog.
 */
package com.ixredex.app.views.singleorder.pastorder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixredex.app.R;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.order.OrderContract;
import com.ixredex.app.api.order.OrderContract.OrderRequest;
import com.ixredex.app.api.order.OrderRepository;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.responsemodels.order.NwOrderDetailsResponse;
import com.ixredex.app.models.network.responsemodels.menu.ProductResponse;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.ContactActions;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.views.singleorder.OrderReceiptItemAdapter;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

/**
 * Display details of a single order
 */
public class PastOrderActivity extends AppCompatActivity implements View.OnClickListener, ActionCallback, OrderContract {

    /**
     * Passed to ContactActions.showCallDialog when the phone row is tapped.
     */
    public static String TAG = "PastOrderActivity";

    /**
     * Set by AndroidInjection.inject in onCreate; every alert path passes its message text to
     * trackShareLink before showing a dialog.
     */
    @Inject
    AnalyticsTracker errorLogger;

    @BindView(R.id.linLayOdrSumCoupon)
    LinearLayout linLayOdrSumCoupon;

    @BindView(R.id.linLayOdrSumCredits)
    LinearLayout linLayOdrSumCredits;

    @BindView(R.id.linLayOdrSumDeliveryCharges)
    LinearLayout linLayOdrSumDeliveryCharges;

    @BindView(R.id.linLayOdrSumRefund)
    LinearLayout linLayOdrSumRefund;

    @BindView(R.id.ivCard)
    ImageView ivCard;

    @BindView(R.id.ivDriverImg)
    ImageView ivDriverImg;

    @BindView(R.id.pbPastOrder)
    ProgressBar pbPastOrder;

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;

    @BindView(R.id.relLayDeliveryDetails)
    RelativeLayout relLayDeliveryDetails;

    @BindView(R.id.relLayEmail)
    RelativeLayout relLayEmail;

    @BindView(R.id.relLayPayment)
    RelativeLayout relLayPayment;

    @BindView(R.id.relLayPhone)
    RelativeLayout relLayPhone;

    @BindView(R.id.rvActiveOrder)
    RecyclerView rvActiveOrder;

    @BindView(R.id.tvAddress1)
    TextView tvAddress1;

    @BindView(R.id.tvAddress2)
    TextView tvAddress2;

    @BindView(R.id.tvArrivedByRobot)
    TextView tvArrivedByRobot;

    @BindView(R.id.tvCancelledLabel)
    TextView tvCancelledLabel;

    @BindView(R.id.tvCardNoLastFour)
    TextView tvCardNoLastFour;

    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.tvDeliveredTime)
    TextView tvDeliveredTime;

    @BindView(R.id.tvDeliveryDetails)
    TextView tvDeliveryDetails;

    @BindView(R.id.tvDots)
    TextView tvDots;

    @BindView(R.id.tvDriverName)
    TextView tvDriverName;

    @BindView(R.id.tvItemCount)
    TextView tvItemCount;

    @BindView(R.id.tvMeetAtTheCurb)
    TextView tvMeetAtTheCurb;

    @BindView(R.id.tvNoteToPielot)
    TextView tvNoteToPielot;

    @BindView(R.id.tvOdrSumCouponValue)
    TextView tvOdrSumCouponValue;

    @BindView(R.id.tvOdrSumCreditsValue)
    TextView tvOdrSumCreditsValue;

    @BindView(R.id.tvOdrSumDeliveryCharges)
    TextView tvOdrSumDeliveryCharges;

    @BindView(R.id.tvOdrSumDeliveryChargesValue)
    TextView tvOdrSumDeliveryChargesValue;

    @BindView(R.id.tvOdrSumRefundValue)
    TextView tvOdrSumRefundValue;

    @BindView(R.id.tvOdrSumSubTotalValue)
    TextView tvOdrSumSubTotalValue;

    @BindView(R.id.tvOdrSumTaxValue)
    TextView tvOdrSumTaxValue;

    @BindView(R.id.tvOdrSumTotalValue)
    TextView tvOdrSumTotalValue;

    @BindView(R.id.tvOrderId)
    TextView tvOrderId;

    @BindView(R.id.tvPayment)
    TextView tvPayment;

    @BindView(R.id.tvPromoCode)
    TextView tvPromoCode;

    @BindView(R.id.tvPromoCodeValue)
    TextView tvPromoCodeValue;

    @BindView(R.id.tvRefunded)
    TextView tvRefunded;

    @BindView(R.id.tvRefundedValue)
    TextView tvRefundedValue;

    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Maps a product id, held as a decimal string, to its ordered quantity, taken from a
     * successful details reply. It stays null until then; showItemCount and the product-details
     * branch read it, the latter looking quantities up by the product id's toString().
     */
    private HashMap<String, Integer> productsByQuantity;
    private String view;
    /**
     * Both default to 0 when the intent lacks the extra; orderId is the parameter of the first
     * details request.
     */
    private int orderId, userId;

    /**
     * Null until loadOrderProducts replaces it with a new list, so showItems draws nothing before
     * a successful details reply. Cached items are added at once; items for uncached products are
     * appended later, one per product reply, in the order the replies arrive.
     */
    private ArrayList<Item> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the injected tracker is ready before any callback can use
        // it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_past_order);
        // Must follow setContentView: the @BindView fields stay null until this bind, and every
        // later view call depends on them.
        ButterKnife.bind(this);

        orderId = getIntent().getIntExtra("ipc_od_id", 0);
        userId = getIntent().getIntExtra("ipc_us_id", 0);
        // getExtras() is only reached after hasExtra returned true, so the bundle exists at that
        // point.
        if(getIntent().hasExtra("view")) view = getIntent().getExtras().getString("view");
        else view = "";

        // Only the back row gets a listener here; the phone and email rows get theirs only after a
        // successful details reply.
        relLayBack.setOnClickListener(this);

        // The spinner stays up until hideProgress runs from the details reply, showAlert or
        // onAction.
        pbPastOrder.setVisibility(View.VISIBLE);
        requestOrderData(OrderRequest.ORDER_DETAILS_FIRST_TIME_HIT, orderId);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; any other id does nothing.
        switch (view.getId()) {
            case R.id.relLayBack:
                finish();
                break;

            case R.id.relLayPhone:
                ContactActions.showCallDialog(PastOrderActivity.this, TAG);
                break;

            case R.id.relLayEmail:
                ContactActions.sendSupportEmail(PastOrderActivity.this);
                break;
        }
    }

    /**
     * Shared failure path: hides the spinner, logs the message through the tracker, then shows a
     * dialog whose single button carries buttonText.
     */
    private void showAlert(String message, String buttonText) {
        hideProgress();
        errorLogger.trackShareLink(message);
        AlertDialogs.showAlert(PastOrderActivity.this, message, buttonText);
    }

    /**
     * Builds a new OrderRepository for each call. param is the order id for a details request and
     * a product id for a product-details request, so several product requests can be in flight at
     * once.
     */
    private void requestOrderData(OrderRequest requestType, int param) {
        new OrderRepository(this, PastOrderActivity.this).sendRequest(requestType, param);
    }

    @Override
    public final void onActionResult(Object requestType, Object response) {
        OrderRequest orderRequest = (OrderRequest) requestType;

        switch (orderRequest) {
            case ORDER_DETAILS_FIRST_TIME_HIT:
                NwOrderDetailsResponse orderDetailsResponse = (NwOrderDetailsResponse) response;
                // Called before the null check, so every details reply hides the spinner, whatever
                // its outcome.
                hideProgress();
                if (orderDetailsResponse == null) {
                    showAlert("Sorry. Error occurred, please try again.", "OK");
                } else {
                    // getSuccess returns a boxed Boolean; this null test comes before the unboxing
                    // in the next branch, which would otherwise throw a NullPointerException.
                    if (orderDetailsResponse.getSuccess() == null) {
                        showAlert("Sorry. Error occurred, please try again.", "OK");
                    } else {
                        if (orderDetailsResponse.getSuccess()) {
                            productsByQuantity = orderDetailsResponse.getProductsByQuantity();
                            // When status equals 6, the address, date and time text switch to the
                            // secondary colour and the cancelled label is shown.
                            if (orderDetailsResponse.getStatus() == 6) {
                                tvAddress1.setTextColor(getResources().getColor(R.color.color_secondary_text));
                                tvDate.setTextColor(getResources().getColor(R.color.color_secondary_text));
                                tvTime.setTextColor(getResources().getColor(R.color.color_secondary_text));
                                tvCancelledLabel.setVisibility(View.VISIBLE);
                            }
                            tvAddress1.setText(!TextUtils.isEmpty(orderDetailsResponse.getAddress1()) ? orderDetailsResponse.getAddress1() : "");
                            String address2 = !TextUtils.isEmpty(orderDetailsResponse.getAddress2()) ? orderDetailsResponse.getAddress2() : "";
                            // The second address line is hidden, not left blank, when it is
                            // missing or empty.
                            if (!address2.isEmpty()) tvAddress2.setText(address2);
                            else tvAddress2.setVisibility(View.GONE);
                            // Each part carries its own separator, so missing parts leave no stray
                            // punctuation: city "Springfield", state "IL" and zip "62701" give
                            // "Springfield, IL 62701", while a missing city gives "IL 62701".
                            String city = !TextUtils.isEmpty(orderDetailsResponse.getCity()) ? orderDetailsResponse.getCity() + ", " : "";
                            String state = !TextUtils.isEmpty(orderDetailsResponse.getState()) ? orderDetailsResponse.getState() + " " : "";
                            String zip = !TextUtils.isEmpty(orderDetailsResponse.getZip()) ? orderDetailsResponse.getZip() : "";
                            tvCity.setText(city + state + zip);


                            String completedDate = !TextUtils.isEmpty(orderDetailsResponse.getCompletedAt()) ? orderDetailsResponse.getCompletedAt() : "";
                            String cancelledDate = !TextUtils.isEmpty(orderDetailsResponse.getCancelledAt()) ? orderDetailsResponse.getCancelledAt() : "";

                            // The completion time wins over the cancellation time, and the same
                            // timestamp feeds both the date and time labels; with neither present,
                            // both labels are hidden.
                            if (!completedDate.isEmpty()) {
                                tvDate.setText(AppUtils.formatDate(completedDate));
                                tvTime.setText(AppUtils.formatTime(completedDate));
                            } else if (!cancelledDate.isEmpty()) {
                                tvDate.setText(AppUtils.formatDate(cancelledDate));
                                tvTime.setText(AppUtils.formatTime(cancelledDate));
                            } else {
                                tvDate.setVisibility(View.GONE);
                                tvTime.setVisibility(View.GONE);
                            }

                            // Shows "ORDER #" followed by the id, or an empty label when the id is
                            // null.
                            tvOrderId.setText(orderDetailsResponse.getOrderId() != null ? "ORDER #" + orderDetailsResponse.getOrderId() : "");

                            // Needs only productsByQuantity, which was set above, so it can run
                            // before the item list exists.
                            showItemCount();

                            // Fills items from the menu cache at once and sends a request for each
                            // uncached product; the showItems call below draws the cached part
                            // now, and each product reply redraws the list later.
                            loadOrderProducts(orderDetailsResponse);

                            showItems();

                            // Each missing amount becomes 0, and intValue drops any fractional
                            // part; a 0 hides the optional rows below.
                            int subTotal = orderDetailsResponse.getSubtotal() != null ? orderDetailsResponse.getSubtotal().intValue() : 0;
                            int coupon = orderDetailsResponse.getCoupon()!=null && orderDetailsResponse.getCoupon().getValue() !=null ? orderDetailsResponse.getCoupon().getValue().intValue() : 0;
                            int credit = orderDetailsResponse.getCreditValue() != null ? orderDetailsResponse.getCreditValue().intValue() : 0;
                            int tax = orderDetailsResponse.getTax() != null ? orderDetailsResponse.getTax().intValue() : 0;
                            int total = orderDetailsResponse.getTotal() != null ? orderDetailsResponse.getTotal().intValue() : 0;
                            int deliveryCharge = orderDetailsResponse.getDeliveryFee() != null ? orderDetailsResponse.getDeliveryFee().intValue() : 0;
                            int refund = orderDetailsResponse.getRefundValue() != null ? orderDetailsResponse.getRefundValue().intValue() : 0;

                            tvOdrSumSubTotalValue.setText(AppUtils.formatPrice(subTotal));
                            tvOdrSumTaxValue.setText(AppUtils.formatPrice(tax));
                            tvOdrSumTotalValue.setText(AppUtils.formatPrice(total));

                            // The delivery row is shown only for a positive fee, and its label and
                            // value are switched to the primary text colour.
                            if (deliveryCharge > 0) {
                                linLayOdrSumDeliveryCharges.setVisibility(View.VISIBLE);
                                tvOdrSumDeliveryChargesValue.setTextColor(getResources().getColor(R.color.color_primary_text));
                                tvOdrSumDeliveryCharges.setTextColor(getResources().getColor(R.color.color_primary_text));
                                tvOdrSumDeliveryChargesValue.setText(AppUtils.formatPrice(deliveryCharge));
                            } else {
                                linLayOdrSumDeliveryCharges.setVisibility(View.GONE);
                            }

                            // Coupon, credit and refund are deductions, so each value is shown as
                            // "-" followed by formatPrice of the amount; a value of 0 or less
                            // hides its row.
                            if (coupon > 0) {
                                linLayOdrSumCoupon.setVisibility(View.VISIBLE);
                                tvOdrSumCouponValue.setText("-" + AppUtils.formatPrice(coupon));
                            } else {
                                linLayOdrSumCoupon.setVisibility(View.GONE);
                            }

                            if (credit > 0) {
                                linLayOdrSumCredits.setVisibility(View.VISIBLE);
                                tvOdrSumCreditsValue.setText("-" + AppUtils.formatPrice(credit));
                            } else {
                                linLayOdrSumCredits.setVisibility(View.GONE);
                            }

                            if (refund > 0) {
                                linLayOdrSumRefund.setVisibility(View.VISIBLE);
                                tvOdrSumRefundValue.setText("-" + AppUtils.formatPrice(refund));
                            } else {
                                linLayOdrSumRefund.setVisibility(View.GONE);
                            }

                            // The payment block stays when any one of card last four, coupon or
                            // card brand is present; with all three null, the payment row and its
                            // heading are hidden.
                            if (orderDetailsResponse.getCcLast4() != null
                                    || orderDetailsResponse.getCoupon() != null
                                    || orderDetailsResponse.getCcBrand() != null) {

                                //Set card image as per the card brand
                                if (orderDetailsResponse.getCcBrand() != null) {
                                    // The match is exact and case-sensitive; any other brand
                                    // string hides the card image.
                                    switch (orderDetailsResponse.getCcBrand()) {
                                        case "Visa":
                                            ivCard.setImageResource(R.drawable.ic_visa_img);
                                            break;
                                        case "MasterCard":
                                            ivCard.setImageResource(R.drawable.ic_mastercard_img);
                                            break;
                                        case "American Express":
                                            ivCard.setImageResource(R.drawable.ic_amex_img);
                                            break;
                                        case "Discover":
                                            ivCard.setImageResource(R.drawable.ic_discover_img);
                                            break;
                                        default:
                                            ivCard.setVisibility(View.GONE);
                                            break;
                                    }
                                } else {
                                    ivCard.setVisibility(View.GONE);
                                }
                                
                                //Set card last 4 digit no
                                if (orderDetailsResponse.getCcLast4() != null) {
                                    // ivCard is made visible here whatever the brand switch did,
                                    // so an image hidden for an unknown brand reappears when last
                                    // four digits exist. Without them, the image is hidden even
                                    // for a known brand.
                                    tvDots.setVisibility(View.VISIBLE);
                                    ivCard.setVisibility(View.VISIBLE);
                                    tvCardNoLastFour.setVisibility(View.VISIBLE);
                                    tvCardNoLastFour.setText(orderDetailsResponse.getCcLast4());
                                } else {
                                    tvDots.setVisibility(View.GONE);
                                    ivCard.setVisibility(View.GONE);
                                    tvCardNoLastFour.setVisibility(View.GONE);
                                }

                                //Set the Promocode value
                                if (orderDetailsResponse.getCoupon() != null
                                        && orderDetailsResponse.getCoupon().getValue() != null
                                        && orderDetailsResponse.getCoupon().getValue() > 0) {
                                    // Runs only for a positive coupon value, and the code text
                                    // falls back to empty when missing. Nothing is hidden here
                                    // when the test fails, so these views keep their layout
                                    // visibility.
                                    tvPromoCode.setVisibility(View.VISIBLE);
                                    tvPromoCodeValue.setVisibility(View.VISIBLE);
                                    tvPromoCodeValue.setText(!TextUtils.isEmpty(orderDetailsResponse.getCoupon().getCode()) ? orderDetailsResponse.getCoupon().getCode() : "");
                                }

                                //Set the refund value
                                if (orderDetailsResponse.getRefundValue() != null && orderDetailsResponse.getRefundValue() > 0) {
                                    // formatPrice receives the reply's refund value directly here,
                                    // while the summary row above used its truncated int. As with
                                    // the promo views, nothing is hidden when there is no refund.
                                    tvRefunded.setVisibility(View.VISIBLE);
                                    tvRefundedValue.setVisibility(View.VISIBLE);
                                    tvRefundedValue.setText(orderDetailsResponse.getRefundValue() != null ? AppUtils.formatPrice(orderDetailsResponse.getRefundValue()) : "");
                                }
                            } else {
                                relLayPayment.setVisibility(View.GONE);
                                tvPayment.setVisibility(View.GONE);
                            }

                            if (orderDetailsResponse.getStatus() == 5) {
                                // When status equals 5, the delivery section is filled; for any
                                // other status it is hidden.
                                tvDeliveryDetails.setVisibility(View.VISIBLE);
                                relLayDeliveryDetails.setVisibility(View.VISIBLE);

                                // Glide shows the driver placeholder while the profile image
                                // loads.
                                Glide.with(PastOrderActivity.this).load(orderDetailsResponse.getDriverProfileUrl()).placeholder(R.drawable.ic_driver).dontAnimate().into(ivDriverImg);
                                String driverName = orderDetailsResponse.getDriverFirstName() != null ? orderDetailsResponse.getDriverFirstName() : "";
                                tvDriverName.setText(driverName);
                                String at = "at ";
                                at += !TextUtils.isEmpty(orderDetailsResponse.getCompletedAt()) ? AppUtils.formatTime(orderDetailsResponse.getCompletedAt()) : "";
                                // Bolding from index 3 skips the "at " prefix, so only the
                                // formatted time is bold; with no completion time the span runs
                                // from 3 to 3 and covers nothing.
                                tvDeliveredTime.setText(boldSubstring(at, 3, at.length()));
                                tvMeetAtTheCurb.setVisibility(View.GONE);
                                // A non-null, non-zero starship status shows the robot line. Its
                                // last 9 characters, "by robot.", are bolded, so the offset must
                                // change if the sentence changes.
                                if (orderDetailsResponse.getStarshipStatus() != null && orderDetailsResponse.getStarshipStatus() != 0) {
                                    String robotDeliverInstruction = "Your delivery arrived by robot.";
                                    tvArrivedByRobot.setText(boldSubstring(robotDeliverInstruction, (robotDeliverInstruction.length() - 9), robotDeliverInstruction.length()));
                                } else {
                                    tvArrivedByRobot.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(orderDetailsResponse.getDeliveryInstructions())) {
                                    String deliveryInstruction = "Note to pielot: ";
                                    deliveryInstruction = deliveryInstruction + orderDetailsResponse.getDeliveryInstructions();
                                    // The fixed prefix is exactly 16 characters, so only "Note to
                                    // pielot: " is bold; editing the prefix requires updating the
                                    // 16.
                                    tvNoteToPielot.setText(boldSubstring(deliveryInstruction, 0, 16));
                                } else tvNoteToPielot.setVisibility(View.GONE);
                            } else {
                                tvDeliveryDetails.setVisibility(View.GONE);
                                relLayDeliveryDetails.setVisibility(View.GONE);
                            }


                            // Wired only after a successful reply, so the contact rows do nothing
                            // while loading or after a failure.
                            relLayPhone.setOnClickListener(this);
                            relLayEmail.setOnClickListener(this);
                        } else {
                            // A reply with success false gets the same generic alert as a missing
                            // reply.
                            showAlert("Sorry. Error occurred, please try again.", "OK");
                        }
                    }
                }
                break;

            case ORDER_PRODUCT_DETAILS:
                // Arrives once for each product id that was not found in the menu cache.
                ProductResponse productResponse = (ProductResponse) response;
                if (productResponse == null) {
                    showAlert("Sorry. Error occurred, please try again.", "TRY AGAIN");
                } else {
                    if (productResponse.getSuccess() == null) {
                        showAlert("Sorry. Error occurred, please try again.", "TRY AGAIN");
                    } else {
                        if (productResponse.getSuccess()) {
                            Integer itemId = productResponse.product.getId();
                            // productsByQuantity keys are strings, hence toString on the id. An id
                            // missing from the map yields a null count, which is passed to
                            // setCount unchanged.
                            Integer itemCount = productsByQuantity.get(itemId.toString());
                            Item item = productResponse.product;
                            item.setCount(itemCount);
                            // The item is appended, then showItems builds a new adapter over the
                            // whole list, so the displayed items grow by one with each reply.
                            items.add(item);

                            showItems();
                        } else {
                            // A failed product reply shows the server's own message with a "TRY
                            // AGAIN" button.
                            showAlert(productResponse.getMessage(), "TRY AGAIN");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onActionError(Object requestType, String errorResponse, String alertMessage) {
        // errorResponse becomes the dialog message and alertMessage becomes its button text.
        showAlert(errorResponse, alertMessage);
    }

    @Override
    public final void onAction(Object requestType) {
        // requestType is not inspected, so every request type gets the same handling: hide the
        // spinner, log a fixed message, show the no-internet dialog.
        hideProgress();
        errorLogger.trackShareLink("There is no Internet connection. Please check.");
        AlertDialogs.showNoInternetAlert(PastOrderActivity.this);
    }

    /**
     * Builds a new adapter and layout manager on every call; does nothing while items is still
     * null.
     */
    private void showItems() {
        if (items != null) {
            OrderReceiptItemAdapter receiptItemAdapter = new OrderReceiptItemAdapter(PastOrderActivity.this, items);
            rvActiveOrder.setAdapter(receiptItemAdapter);
            rvActiveOrder.setLayoutManager(new LinearLayoutManager(PastOrderActivity.this));
        }
    }

    /**
     * Sums every quantity in productsByQuantity: {"12": 2, "7": 1} gives 3 and "3 ITEMS". The
     * plural needs a count above 1, so totals of 1 and 0 read "1 ITEM" and "0 ITEM". Nothing is
     * set while the map is null.
     */
    private void showItemCount() {
        if (productsByQuantity != null) {
            int count = 0;
            Iterator it = productsByQuantity.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                count += (Integer) pair.getValue();
            }
            tvItemCount.setText(count + " " + (count > 1 ? "ITEMS" : "ITEM"));
        }
    }

    /**
     * Resets items to a new list on each call. Keys are parsed with Integer.parseInt, so a
     * non-numeric key throws NumberFormatException. If the menu cache is null, every product in
     * the order is requested from the server.
     */
    private void loadOrderProducts(NwOrderDetailsResponse orderDetailsResponse) {
        items = new ArrayList<>();
        HashMap<Integer, MenuItem> menuItemHashMap = AppPreferences.getInstance(this).getMenuItems();

        if (menuItemHashMap != null && orderDetailsResponse.getProductsByQuantity() != null) {
            Iterator it = orderDetailsResponse.getProductsByQuantity().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                if (menuItemHashMap.containsKey(Integer.parseInt((String) pair.getKey()))) {
                    Item item = menuItemHashMap.get(Integer.parseInt((String) pair.getKey())).getItem();
                    // The quantity from the order replaces whatever count the cached item held.
                    item.setCount((Integer) pair.getValue());
                    items.add(item);
                } else {
                    // One request goes out for each product id missing from the cache; its reply
                    // is handled by the ORDER_PRODUCT_DETAILS branch.
                    requestOrderData(OrderRequest.ORDER_PRODUCT_DETAILS, Integer.parseInt((String) pair.getKey()));
                }
            }
        } else {
            if (orderDetailsResponse.getProductsByQuantity() != null) {
                Iterator it = orderDetailsResponse.getProductsByQuantity().entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    requestOrderData(OrderRequest.ORDER_PRODUCT_DETAILS, Integer.parseInt((String) pair.getKey()));
                }
            }
        }
    }

    /**
     * Bolds characters from substringStartIndex inclusive to substringEndIndex exclusive,
     * returning a new Spannable. Indices outside the string make setSpan throw.
     */
    private static Spannable boldSubstring(String strBody, int substringStartIndex, int substringEndIndex) {
        StyleSpan normal = new StyleSpan(Typeface.BOLD);
        Spannable completeString = new SpannableString(strBody);
        completeString.setSpan(normal, substringStartIndex, substringEndIndex, 0);
        return completeString;
    }

    /**
     * Called from several paths; hiding a view that is already gone has no further effect.
     */
    private void hideProgress() {
        pbPastOrder.setVisibility(View.GONE);
    }}
