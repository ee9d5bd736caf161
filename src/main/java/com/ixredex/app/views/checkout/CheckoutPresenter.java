/*
 * Runs the checkout requests through CheckoutProcessor, each tagged with a CheckoutAction, and
 * handles their results in onActionResult and onActionError, which branch on the action and report
 * to the callback. The stored CheckoutCalculation is the shared state: saveCalculation must run
 * before fetchCalculation, calculate or any result handler that reads it, or those calls hit a
 * null calculation. The main chain is saveCalculation, an optional PAYMENT_CARD_VERIFY, then
 * applyDeal, then DEAL_AUTO or COUPON_AUTO as fallbacks, and finally CALCULATE_ORDER, whose result
 * reaches onCouponApplied. CREDIT_BALANCE, MIN_SUBTOTAL, ADDRESS_CREATE and CREATE_ORDER are
 * separate requests, and failures pass through showError, which either retries or reports them.
 */
package com.ixredex.app.views.checkout;

import android.content.Context;
import android.text.TextUtils;

import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.checkout.CheckoutActions;
import com.ixredex.app.api.checkout.CheckoutProcessor;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.Coupon;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.datamodel.IntegerIdHolder;
import com.ixredex.app.models.datamodel.PostalLocation;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.requestmodels.address.AddressRequest;
import com.ixredex.app.models.network.requestmodels.checkout.CardPayment;
import com.ixredex.app.models.network.requestmodels.checkout.CheckoutRequest;
import com.ixredex.app.models.network.requestmodels.checkout.OrderSubmitRequest;
import com.ixredex.app.models.network.requestmodels.payment.CardIdBody;
import com.ixredex.app.models.network.responsemodels.addresses.AddressResponse;
import com.ixredex.app.models.network.responsemodels.balance.BalanceResponse;
import com.ixredex.app.models.network.responsemodels.cards.CardData;
import com.ixredex.app.models.network.responsemodels.cards.CardDeleteResponse;
import com.ixredex.app.models.network.responsemodels.cart.VariableValueResponse;
import com.ixredex.app.models.network.responsemodels.coupons.CouponResponse;
import com.ixredex.app.models.network.responsemodels.deals.DealResponse;
import com.ixredex.app.models.network.responsemodels.order.OrderDetailsResponse;
import com.ixredex.app.models.network.responsemodels.order.OrderRequest;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.OrderConstants;
import com.ixredex.app.utils.ShoppingCart;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles server communication and checkout data model manipulation
 */
public class CheckoutPresenter implements ActionCallback, CheckoutActions, CheckoutContract.CheckoutInteractor {

    private final String tag = CheckoutPresenter.class.getCanonicalName();

    private Context context;
    /**
     * Set through setCallback and used without a null check by every result handler, so it must be
     * set before any request completes.
     */
    private CheckoutContract.CheckoutInteractor.InteractorCallback callback;
    private AppPreferences checkoutData;
    private ShoppingCart cart;
    /**
     * Null until saveCalculation runs. It holds the coupon id, code, name and description, the
     * credit count and total, and the subtotal that the request builders and the MIN_SUBTOTAL
     * check read.
     */
    private CheckoutCalculation calculation;

    public CheckoutPresenter(Context context, AppPreferences checkoutData, ShoppingCart cart) {
        this.context = context;
        this.checkoutData = checkoutData;
        this.cart = cart;
    }

    @Override
    public void setCallback(InteractorCallback callback) {
        this.callback = callback;
    }

    /**
     * Recovery depends on the action. A failed card verification still goes on to apply the deal,
     * and failures of the automatic deal or coupon lookup fall through to the calculation so they
     * never block it. Calculation errors always offer "Try Again". Actions with no case here, such
     * as CREDIT_BALANCE, report nothing.
     */
    private void showError(CheckoutAction action, String message, String button) {

        switch (action) {
            case PAYMENT_CARD_VERIFY:
                // The progress flag is cleared before the chain goes on, matching the failure
                // branch of the verify result handler.
                callback.onProgress(false);
                Deal deal = checkoutData.getAppDeals();
                if (deal != null) {
                    calculation.setCouponId(deal.getId());
                    calculation.setCoupon(deal.getCouponCode());
                    calculation.setCouponDescription(deal.getDescription());
                    fetchCalculation();
                } else {
                    applyDeal();
                }
                break;

            case DEAL_AUTO:
            case COUPON_AUTO:
                fetchCalculation();
                break;

            case CALCULATE_ORDER:
                callback.onError(message, "Try Again");
                break;

            case MIN_SUBTOTAL:
            case ADDRESS_CREATE:
                callback.onError(message, button);
                break;

            case CREATE_ORDER:
                // equalsIgnoreCase makes any casing match. showUnavailableItems passes exactly
                // "RETURN TO CART", so that path reaches the callback with "finish" as the button.
                if ("RETURN TO CART".equalsIgnoreCase(button))
                    callback.onError(message, "finish");

                else
                    callback.onError(message, button);

                break;

        }
    }

    @Override
    public void saveCalculation(CheckoutCalculation calculation) {
        this.calculation = calculation;

        CardData creditCard = checkoutData.getCreditCard();

        if (creditCard != null) {
            CardIdBody cardIdBody = new CardIdBody();
            cardIdBody.cardId = creditCard.recordId;

            CheckoutProcessor processor = new CheckoutProcessor(this, context);
            processor.execute(CheckoutAction.PAYMENT_CARD_VERIFY, cardIdBody);

        } else {
            callback.onProgress(false);
            applyDeal();
        }
    }

    /**
     * Applies the saved deal to the calculation, or requests one from the server
     */
    private void applyDeal() {

        Deal deal = checkoutData.getAppDeals();
        if (deal != null) {
            calculation.setCouponId(deal.getId());
            calculation.setCoupon(deal.getCouponCode());
            calculation.setCouponDescription(deal.getDescription());
            fetchCalculation();

        } else {
            CheckoutProcessor processor = new CheckoutProcessor(this, context);
            // This request carries no body, and its result is handled in the DEAL_AUTO case, which
            // falls back to requestCoupon.
            processor.execute(CheckoutAction.DEAL_AUTO, null);
        }
    }

    private void requestCoupon() {
        CheckoutProcessor processor = new CheckoutProcessor(this, context);
        processor.execute(CheckoutAction.COUPON_AUTO, null);
    }

    
    @Override
    public void fetchCalculation() {

        HashMap<Integer, Integer> cart = this.cart.getQuantities();
        Address address = checkoutData.getActiveAddress();

        PostalLocation orderAddress = new PostalLocation();
        orderAddress.state = address.getState();
        orderAddress.zip = address.getZip();

        orderAddress.lat = (address.getDropOffLat() != null) ? address.getDropOffLat() : address.getLat();
        orderAddress.lon = (address.getDropOffLon() != null) ? address.getDropOffLon() : address.getLon();

        CheckoutRequest checkoutRequest = new CheckoutRequest();
        checkoutRequest.address = orderAddress;
        checkoutRequest.order = cart;


        Integer addressId = address.getId();

        String addressId2;
        // A null or non-positive id is sent as an empty string. For example, 0 becomes "" and 42
        // becomes "42".
        if (addressId != null && addressId > 0) {
            addressId2 = Integer.toString(addressId);
        } else {
            addressId2 = "";
        }

        checkoutRequest.deliveryAddressId = addressId2;

        checkoutRequest.secret = "API_SECRET_PLACEHOLDER";
        checkoutRequest.apiVersion = 2;

        // The credit count is always sent here, even when it is 0, while calculate adds credit
        // only when it is above 0.
        int creditValue = calculation.getCreditCount();
        IntegerIdHolder credit = new IntegerIdHolder();
        credit.value = creditValue;
        checkoutRequest.credit = credit;

        // TextUtils.isEmpty treats null and "" alike, so the coupon field is left unset for
        // either.
        if (!TextUtils.isEmpty(calculation.getCoupon()))
            checkoutRequest.coupon = calculation.getCoupon();

        CheckoutProcessor processor = new CheckoutProcessor(this, context);
        processor.execute(CheckoutAction.CALCULATE_ORDER, checkoutRequest);
    }

    @Override
    public void removeCouponFromCart() {
        CheckoutProcessor processor = new CheckoutProcessor(this, context);
        processor.execute(CheckoutAction.CREDIT_BALANCE, null);
    }

    @Override
    public void submitOrder() {
        CheckoutProcessor processor = new CheckoutProcessor(this, context);
        processor.execute(CheckoutAction.MIN_SUBTOTAL, null);
    }

    @Override
    public void clearCart() {
        Address deliveryAddress = checkoutData.getActiveAddress();

        AddressRequest addressBody = new AddressRequest();
        addressBody.setAddress1(deliveryAddress.getAddress1());
        addressBody.setCity(deliveryAddress.getCity());
        addressBody.setState(deliveryAddress.getState());
        addressBody.setZip(deliveryAddress.getZip());
        addressBody.setInstructions(deliveryAddress.getInstructions());
        addressBody.setVip(false);

        if (deliveryAddress.getAddress2() != null)
            addressBody.setAddress2(deliveryAddress.getAddress2());
        else
            addressBody.setAddress2("");

        if (deliveryAddress.getNickname() != null)
            addressBody.setNickname(deliveryAddress.getNickname());
        else
            addressBody.setNickname("");

        addressBody.setLat(deliveryAddress.getLat());
        addressBody.setLon(deliveryAddress.getLon());
        addressBody.setDropOffLat(deliveryAddress.getLat());
        addressBody.setDropOffLon(deliveryAddress.getLon());

        CheckoutProcessor processor = new CheckoutProcessor(this, context);
        processor.execute(CheckoutAction.ADDRESS_CREATE, addressBody);
    }

    @Override
    public void calculate(boolean obtainedStarshipOptIn, boolean obtainedHandoffRequest) {

        Address deliveryAddress = checkoutData.getActiveAddress();

        double deliveryLat;

        // When the drop-off lat is null, the plain lat is used. The same rule is applied to lon
        // below.
        if (deliveryAddress.getDropOffLat() != null && deliveryAddress.getDropOffLat() instanceof Double) {
            deliveryLat = deliveryAddress.getDropOffLat();
        } else {
            deliveryLat = deliveryAddress.getLat();
        }

        double deliveryLon;

        if (deliveryAddress.getDropOffLon() != null && deliveryAddress.getDropOffLon() instanceof Double) {
            deliveryLon = deliveryAddress.getDropOffLon();
        } else {
            deliveryLon = deliveryAddress.getLon();
        }

        HashMap<Integer, Integer> order = cart.getQuantities();
        new StringBuilder("Order : ").append(order);

        // getCreditCard() must return a card here. Unlike saveCalculation, this method does not
        // check for null.
        String cardRecordId = checkoutData.getCreditCard().ccId;

        CardPayment payment = new CardPayment();
        payment.card = cardRecordId;
        payment.type = OrderConstants.Levels.LEVEL_LOW;


        final String couponCode = calculation.getCoupon();
        int creditApplied = calculation.getCreditCount();

        OrderSubmitRequest request = new OrderSubmitRequest();
        request.apiVersion = 2;
        request.deliveryAddressId = deliveryAddress.getId();
        request.lat = Double.toString(deliveryLat);
        request.lon = Double.toString(deliveryLon);
        request.platform = "android";
        request.order = order;
        request.payment = payment;
        // The boolean flags are sent as 1 or 0.
        request.starshipOptIn = (obtainedStarshipOptIn) ? 1 : 0;

        // Each flag chooses between two OrderConstants values.
        request.handoffType = (obtainedHandoffRequest)
                ? OrderConstants.STATUS_RECEIVED
                : OrderConstants.STATUS_UNSET;

        // The coupon is sent only when its code is non-empty and its value is positive. For
        // example, a code whose value is 0 is left out.
        if (!TextUtils.isEmpty(couponCode) && calculation.getCouponValue() > 0)
            request.coupon = couponCode;


        // Credit is attached only when it is positive, so 0 leaves request.credit unset.
        if (creditApplied > 0) {
            IntegerIdHolder credit = new IntegerIdHolder();
            credit.value = creditApplied;
            request.credit = credit;
        }

        CheckoutProcessor processor = new CheckoutProcessor(this, context);
        processor.execute(CheckoutAction.CREATE_ORDER, request);
    }

    @Override
    public void onAction(Object action) {
        callback.onFinished();
    }

    @Override
    public void onActionResult(Object action, Object response) {
        CheckoutAction checkoutAction = (CheckoutAction) action;

        Boolean success;

        switch (checkoutAction) {

            case PAYMENT_CARD_VERIFY:

                CardDeleteResponse verifyResponse = (CardDeleteResponse) response;

                // getSuccess() is checked for null before unboxing, and a null value counts as a
                // failure.
                if (verifyResponse != null && verifyResponse.getSuccess() != null && verifyResponse.getSuccess()) {
                    callback.onProgress(true);
                } else {
                    callback.onProgress(false);
                }

                // applyDeal runs on both outcomes. Verification only changes the progress flag and
                // never stops the chain.
                applyDeal();

                break;


            case DEAL_AUTO:

                DealResponse dealResponse = (DealResponse) response;

                // A missing response or success flag goes to the coupon lookup, the same as an
                // unsuccessful deal.
                if (dealResponse == null || dealResponse.getSuccess() == null) {
                    requestCoupon();
                    break;
                }

                success = dealResponse.getSuccess();
                new StringBuilder(" SUCCESS : ").append(dealResponse.getSuccess());

                if (success && dealResponse.deal != null) {

                    Deal deal = dealResponse.deal;

                    calculation.setCouponId(deal.getId());
                    calculation.setCoupon(deal.getCouponCode());
                    calculation.setCouponDescription(deal.getDescription());
                    calculation.setCouponName(deal.getName());

                    fetchCalculation();

                } else {
                    requestCoupon();
                }

                break;


            // The calculation is requested in every outcome of this case, with or without a
            // coupon.
            case COUPON_AUTO:

                CouponResponse couponResponse = (CouponResponse) response;

                if (couponResponse == null || couponResponse.getSuccess() == null) {
                    fetchCalculation();
                    break;
                }

                success = couponResponse.getSuccess();

                new StringBuilder(" SUCCESS : ").append(couponResponse.getSuccess());

                if (success && couponResponse.coupon != null) {

                    Coupon coupon = couponResponse.coupon;

                    calculation.setCouponId(coupon.getId());
                    calculation.setCoupon(coupon.getCode());
                    // Name and description are cleared so that text left by an earlier deal does
                    // not appear next to this coupon.
                    calculation.setCouponName("");
                    calculation.setCouponDescription("");
                }

                fetchCalculation();

                break;


            case CREDIT_BALANCE:

                BalanceResponse credit = (BalanceResponse) response;

                // The total is reset first, so a failed or unsuccessful balance lookup leaves 0
                // rather than an older value, and onLoadComplete is reported only on success.
                calculation.setCreditTotal(0);

                if (credit == null)
                    break;

                success = credit.getSuccess();

                if (success == null || !success)
                    break;

                calculation.setCreditTotal(credit.balance);
                callback.onLoadComplete();

                break;

           
            case CALCULATE_ORDER:

                OrderDetailsResponse calculateResponse = (OrderDetailsResponse) response;

                // A missing response or success flag gets a generic message. An explicit failure
                // below shows the server's message instead.
                if (calculateResponse == null || calculateResponse.getSuccess() == null) {
                    showError(checkoutAction, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                    break;
                }

                success = calculateResponse.getSuccess();

                new StringBuilder(" SUCCESS : ").append(calculateResponse.getSuccess());
                new StringBuilder(" MESSAGE : ").append(calculateResponse.getMessage());
                new StringBuilder(" CODE : ").append(calculateResponse.getCode());

                if (success && calculateResponse.details != null) {
                    // The pricing details go to onCouponApplied only when success is true and
                    // details are present.
                    callback.onCouponApplied(calculateResponse.details);

                } else {
                    showError(checkoutAction, calculateResponse.getMessage(), "TRY AGAIN");
                }

                break;

            case MIN_SUBTOTAL:

                VariableValueResponse minSubtotal = (VariableValueResponse) response;

                if (minSubtotal == null || !minSubtotal.getSuccess()) {
                    showError(checkoutAction, "Sorry. Error occurred, please try again.", "TRY AGAIN");
                    break;
                }

                success = minSubtotal.getSuccess();

                new StringBuilder(" SUCCESS : ").append(minSubtotal.getSuccess());
                new StringBuilder(" MESSAGE : ").append(minSubtotal.getMessage());
                new StringBuilder(" CODE : ").append(minSubtotal.getCode());


                if (success && minSubtotal.variable != null) {

                    new StringBuilder("MIN SUBTOTAL: ").append(minSubtotal.variable);

                    // The server value is parsed as an integer, so a non-numeric value throws
                    // NumberFormatException. For example, subtotal 1500 and minimum 2000 give
                    // -500, and the message asks for formatPrice(500).
                    final int minSubtotalValue = Integer.parseInt(minSubtotal.variable);
                    final int satisfied = calculation.getSubtotal() - minSubtotalValue;

                    if (satisfied < 0) {
                        showError(checkoutAction,
                                "PLEASE ADD " + AppUtils.formatPrice(satisfied * -1) + " TO MEET CART MINIMUM",
                                "OK");
                    } else {
                        // This runs when the subtotal equals or exceeds the minimum; for example,
                        // a subtotal of 2000 against a minimum of 2000 gives 0 and lands here.
                        callback.onCouponRemoved();
                        checkoutData.setRecommendedItemStatus(false);

                    }
                } else {
                    showError(checkoutAction, minSubtotal.getMessage(), "TRY AGAIN");
                }

                break;

            case CREATE_ORDER:

                OrderRequest orderResponse = (OrderRequest) response;

                // Each failure path reports onOrderPlaced(null, false) before showing the error,
                // so the callback sees the outcome first.
                if (orderResponse == null) {
                    callback.onOrderPlaced(null, false);
                    showError(checkoutAction, "Sorry. Error occurred, please try again.", "OK");
                    break;
                }

                success = orderResponse.getSuccess();

                new StringBuilder("SUCCESS").append(orderResponse.getSuccess());

                new StringBuilder("CODE : ").append(orderResponse.getCode());

                if (success == null) {
                    callback.onOrderPlaced(null, false);
                    showError(checkoutAction, "Sorry. Error occurred, please try again.", "OK");

                } else if (success) {

                    callback.onOrderPlaced(orderResponse, true);

                } else {
                    callback.onOrderPlaced(null, false);

                    Integer errorCode = orderResponse.getCode();

                    // Code 7 lists the products the server named, and any other failure code shows
                    // the server's message.
                    if (errorCode != null && errorCode == 7) {
                        showUnavailableItems(orderResponse.products, checkoutAction);

                    } else {
                        showError(checkoutAction, orderResponse.getMessage(), "OK");
                    }
                }

                break;


            case ADDRESS_CREATE:

                AddressResponse addressResponse = (AddressResponse) response;

                if (addressResponse == null) {
                    showError(checkoutAction, "Sorry. Error occurred, please try again.", "OK");
                    return;
                }

                success = addressResponse.getSuccess();

                if (success == null) {
                    showError(checkoutAction, "Sorry. Error occurred, please try again.", "OK");
                    break;
                }

                new StringBuilder(" SUCCESS : ").append(addressResponse.getSuccess());
                new StringBuilder(" MESSAGE : ").append(addressResponse.getMessage());
                new StringBuilder(" CODE : ").append(addressResponse.getCode());

                // On success, the id from the response's address is copied into the stored active
                // address before onCartEmpty is reported. This needs addressResponse.address to be
                // non-null.
                if (success) {
                    Integer id = addressResponse.address.getId();
                    Address newAddress = checkoutData.getActiveAddress();
                    newAddress.setId(id);
                    checkoutData.setActiveAddress(newAddress);
                    callback.onCartEmpty();

                } else {
                    showError(checkoutAction, addressResponse.getMessage(), "OK");
                }

                break;
        }
    }

    @Override
    public void onActionError(Object action, String errorTitle, String errorDescription) {
        showError((CheckoutAction) action, errorTitle, errorDescription);
    }

    /**
     * Each key of missingProducts is an item id as a string. It is parsed with Integer.parseInt,
     * which throws on non-numeric keys, and then matched against the first cart entry with that
     * id. The map's values are not read, and ids absent from the cart are skipped. For example,
     * keys "12" and "30" with only item 12 ("Milk") in the cart give "Milk".
     */
    private void showUnavailableItems(HashMap<String, Integer> missingProducts,
                                         CheckoutAction action) {
        final Map<Integer, CartItem> cart = this.cart.items;

        String itemString = "";

        if (missingProducts != null) {

            for (String itemId : missingProducts.keySet()) {
                Integer itemIdInt = Integer.parseInt(itemId);

                for (Map.Entry<Integer, CartItem> entry : cart.entrySet()) {
                    Item item = entry.getValue().item;
                    if (itemIdInt.equals(item.getId())) {
                        String name = item.getName();

                        // The first name starts the list, and later names are joined with ", ".
                        // For example, "Milk" and then "Eggs" give "Milk, Eggs".
                        if (TextUtils.isEmpty(itemString)) {
                            itemString = name;
                        } else {
                            itemString = itemString + ", " + name;
                        }
                        // The inner loop stops at the first cart entry matching the id, so each
                        // missing id adds at most one name.
                        break;
                    }
                }
            }

            if (itemString.lastIndexOf(",") == itemString.length())
                itemString = itemString.substring(0, itemString.length());

        }

        String errorMessage = "We cannot complete your order at this time because " +
                "we do not have enough " + itemString + ". " +
                "Please edit the cart to complete your order.";
        // The "RETURN TO CART" label makes showError's CREATE_ORDER case send "finish" to the
        // callback.
        showError(action, errorMessage, "RETURN TO CART");
    }
}
