/*
 * Sends commerce events to the Facebook app-events logger: product views, cart additions, checkout
 * starts, purchases and order success. Injection sets session and context and then runs initSdk,
 * which stores the logger in a static field. Every logging method reads that field, including the
 * static logOrderSuccess. Each logging method returns at once when the legacy analytics flag is
 * off. The three cart-based methods share one path: turn each cart entry into an analytics item,
 * serialise the list with Gson, and attach it with the user id from getUserId.
 */
package com.ixredex.app.utils.di;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.utils.AppPreferences;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Map;

import javax.inject.Inject;

public final class FacebookAnalytics {
    /**
     * Static so logOrderSuccess can log without an instance. It stays null until some instance's
     * initSdk has run, so initSdk must run before any logging call.
     */
    public static AppEventsLogger logger;
    @Inject
    AppPreferences session;
    @Inject
    Context context;

    /**
     * The SDK is set up in an injected method, which runs after field injection has set context.
     */
    @Inject
    public FacebookAnalytics() {
    }

    /**
     * Runs after both fields are injected, because it reads context. Each run replaces the shared
     * static logger with a new one bound to this instance's context.
     */
    @Inject
    void initSdk() {
        FacebookSdk.sdkInitialize(context);
        AppEventsLogger.activateApp(context);
        logger = AppEventsLogger.newLogger(context);
    }

    /**
     * str becomes the content category and id the content id. The current user id is attached too,
     * and is -1 when no profile is stored.
     */
    public final void logViewContent(String str, int id) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("user_id", getUserId());
        params.putString("fb_content_type", "android_product_detail_view");
        params.putString("content_category", str);
        params.putInt("fb_content_id", id);
        logger.logEvent("fb_content", params);
    }

    /**
     * Each map value becomes one analytics item of id, quantity and price; the keys are not read.
     * Every value must have a non-null item for getPrice, and an empty map sends contents "[]".
     */
    public final void logAddToCart(Map<Integer, com.ixredex.app.models.datamodel.CartItem> cartItems) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        ArrayList<com.ixredex.app.models.analytics.CartItem> cartItemAL = new ArrayList<>();
        com.ixredex.app.models.datamodel.CartItem cartItem;
        for (Map.Entry<Integer, com.ixredex.app.models.datamodel.CartItem> entry : cartItems.entrySet()) {
            cartItem = entry.getValue();
            cartItemAL.add(new com.ixredex.app.models.analytics.CartItem(cartItem.itemId, cartItem.quantity, cartItem.item.getPrice()));
        }
        Bundle params = new Bundle();
        params.putInt("user_id", getUserId());
        params.putString("fb_content_type", "android_add_to_cart_view");
        params.putString("contents", toJson(cartItemAL));
        logger.logEvent("fb_mobile_add_to_cart", params);
    }

    /**
     * numItems is passed through as given, not counted from the cart, and the currency parameter
     * is fixed to USD.
     */
    public final void logInitiateCheckout(Map<Integer, com.ixredex.app.models.datamodel.CartItem> cartItems, int numItems) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        ArrayList<com.ixredex.app.models.analytics.CartItem> cartItemAL = new ArrayList<>();
        com.ixredex.app.models.datamodel.CartItem cartItem;
        for (Map.Entry<Integer, com.ixredex.app.models.datamodel.CartItem> entry : cartItems.entrySet()) {
            cartItem = entry.getValue();
            cartItemAL.add(new com.ixredex.app.models.analytics.CartItem(cartItem.itemId, cartItem.quantity, cartItem.item.getPrice()));
        }
        Bundle params = new Bundle();
        params.putInt("user_id", getUserId());
        params.putString("fb_content_type", "android_checkout_view");
        params.putString("contents", toJson(cartItemAL));
        params.putString("fb_currency", "USD");
        params.putInt("fb_num_items", numItems);
        logger.logEvent("fb_mobile_initiated_checkout", params);
    }

    /**
     * Logged as a purchase, not a plain event. BigDecimal.valueOf uses the double's string form,
     * so a totalRevenue of 12.5 becomes exactly 12.5. totalQuantity fills fb_num_items.
     */
    public final void logPlaceOrder(int orderId, Map<Integer, com.ixredex.app.models.datamodel.CartItem> cartItems, double totalRevenue, int totalQuantity) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        ArrayList<com.ixredex.app.models.analytics.CartItem> cartItemAL = new ArrayList<>();
        com.ixredex.app.models.datamodel.CartItem cartItem;
        for (Map.Entry<Integer, com.ixredex.app.models.datamodel.CartItem> entry : cartItems.entrySet()) {
            cartItem = entry.getValue();
            cartItemAL.add(new com.ixredex.app.models.analytics.CartItem(cartItem.itemId, cartItem.quantity, cartItem.item.getPrice()));
        }
        Bundle params = new Bundle();
        params.putInt("user_id", getUserId());
        params.putInt("order_id", orderId);
        params.putString("fb_content_type", "android_place_order_view");
        params.putString("contents", toJson(cartItemAL));
        params.putString("fb_currency", "USD");
        params.putInt("fb_num_items", totalQuantity);
        logger.logPurchase(BigDecimal.valueOf(totalRevenue), Currency.getInstance("USD"), params);
    }

    /**
     * Carries no user id, since a static method has no session. totalAmount goes in as the event's
     * value to sum rather than as a parameter.
     */
    public static void logOrderSuccess(int orderId, int numItems, double totalAmount) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("order_id", orderId);
        params.putInt("fb_num_items", numItems);
        params.putString("fb_currency", "USD");
        logger.logEvent("order_success", totalAmount, params);
    }

    /**
     * Builds a new Gson on each call and returns a JSON array, for example [] for an empty list.
     */
    private static String toJson(ArrayList<com.ixredex.app.models.analytics.CartItem> cartItems) {
        Gson gson = new Gson();
        return gson.toJson(cartItems);
    }

    /**
     * Returns -1 when no profile is stored or its id is null or empty. Otherwise the id must be a
     * decimal integer string, because parseInt throws NumberFormatException on anything else; for
     * example "42" gives 42.
     */
    public final int getUserId() {
        UserProfile userProfile = session.getPersonalInfo();
        return userProfile != null && !TextUtils.isEmpty(userProfile.id) ? Integer.parseInt(userProfile.id) : -1;
    }
}
