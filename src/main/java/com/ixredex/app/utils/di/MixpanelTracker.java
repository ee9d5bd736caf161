/*
 * Records app analytics in Mixpanel: user identity on signup and login, menu item views, and
 * single-purpose events such as coupons, addresses, reorders and order placement. Injection
 * supplies the client, and the constructor fetches preferences to read login status, the profile
 * and cached menu items. trackSessionStart registers the super properties UserID, Platform,
 * Address, CartSize and CartValue; later SuperPropertyUpdate callbacks patch them, so they travel
 * with each later event. Every public method returns without effect when the legacy analytics flag
 * is off, and JSON errors are printed and swallowed, not thrown.
 */
package com.ixredex.app.utils.di;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.SuperPropertyUpdate;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.datamodel.menuhome.MenuEntry;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per component scope, so all callers share the same client.
 */
@Singleton
public final class MixpanelTracker {
    public final MixpanelAPI mixpanel;
    public AppPreferences session;

    @Inject
    public MixpanelTracker(MixpanelAPI mixpanel, Context context) {
        this.mixpanel = mixpanel;
        // Preferences come from AppPreferences.getInstance, not from injection, so session is set
        // once construction ends.
        session = AppPreferences.getInstance(context);
    }

    /**
     * Registers the base super properties. This sets Address to the given value and CartSize and
     * CartValue back to 0. UserID is the stored profile id only when getLoggedStatus returns 2,
     * which then needs a non-null profile; otherwise it is -1.
     */
    public void trackSessionStart(final String address) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }

        try {
            JSONObject props = new JSONObject();
            if (session.getLoggedStatus() == 2) {
                props.put("UserID", session.getPersonalInfo().id);
            } else {
                props.put("UserID", -1);
            }

            props.put("Platform", "Mobile");
            props.put("Address", address);
            props.put("CartSize", 0);
            props.put("CartValue", 0);

            mixpanel.registerSuperProperties(props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early on a null client or a null or empty address. If props has no Address key,
     * getString throws JSONException, which is caught, so nothing changes. Only an empty stored
     * Address is replaced.
     */
    public void updateAddressProfile(final String address, final JSONObject props, final MixpanelAPI people) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }

        if (people == null || address == null || address.isEmpty()) return;

        // set address if it's empty in the given properties
        try {
            String mpAddress = props.getString("Address");
            if (mpAddress != null && mpAddress.isEmpty()) {
                // The callback gets the client's current super properties, adds Address, and
                // returns the same object as the new set.
                SuperPropertyUpdate trdB = new SuperPropertyUpdate () {
                    public JSONObject update(JSONObject properties) {
                        try {
                            properties.put("Address", address);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return properties;
                    }
                };
                people.updateSuperProperties(trdB);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same Address patch as updateAddressProfile, but applied to this tracker's own client without
     * checking the current value, so any non-empty address overwrites the old one.
     */
    public void setAddressProperty(final String address) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }

        // only set if address not null, not empty
        if (mixpanel != null && address != null && !address.isEmpty()) {
            SuperPropertyUpdate b = new SuperPropertyUpdate () {
                public JSONObject update(JSONObject properties) {
                    try {
                        properties.put("Address", address);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return properties;
                }
            };
        mixpanel.updateSuperProperties(b);
        }
    }

    /**
     * Overwrites only CartSize and CartValue with the given values and leaves the other super
     * properties as they are.
     */
    public void setCartProperties(final int cartSize, final long cartValue) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }

        if (mixpanel != null) {
            SuperPropertyUpdate b = new SuperPropertyUpdate () {
                public JSONObject update(JSONObject properties) {
                    try {
                        properties.put("CartSize", cartSize);
                        properties.put("CartValue", cartValue);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return properties;
                }
            };
        mixpanel.updateSuperProperties(b);
        }
    }

    /**
     * Order of steps: track a View event, store userID on the people profile, alias userID to the
     * current distinct id, identify people with that distinct id, then re-register the session
     * super properties with an empty address, which also zeroes the cart values.
     */
    public void trackSignup(boolean successful, String userID) {

        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        //event
        JSONObject props = new JSONObject ();
        try {
            props.put("Location", "signup");
            props.put("Successful", successful);
            mixpanel.track("View", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mixpanel.getPeople().set("UserID", userID);
        mixpanel.alias(userID, mixpanel.getDistinctId());
        mixpanel.getPeople().identify(mixpanel.getDistinctId());
        trackSessionStart("");
    }

    /**
     * A null item still sends the event with defaults: ID and Price -1, empty strings and an empty
     * Ingredients array. Price goes through AppUtils.priceToInt.
     */
    public void trackMenuItemView(String eventName, String location, Item item) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }

        int itemId = -1;
        String itemName = "";
        String itemDescription = "";
        int itemPrice = -1;
        String categoryName = "";
        String subCategoryName = "";
        String itemClassifications = "";
        JSONArray itemIngredients = new JSONArray();

        if (item != null) {
            itemId = item.getId();
            itemName = item.getName();
            itemPrice = AppUtils.priceToInt(item.getPrice());
            itemDescription = item.getMenuDescription();

            HashMap<Integer, MenuItem> menuMap = session.getMenuItems();

            // Looks up the cached menu map by item id: the entry's menu name fills subCategoryName
            // and its category name fills categoryName. Both stay empty when the map is absent or
            // lacks the id.
            subCategoryName = menuMap != null && menuMap.containsKey(item.getId()) ?
                    menuMap.get(item.getId()).getMenuName() : "";
            categoryName = menuMap != null && menuMap.containsKey(item.getId()) ?
                    menuMap.get(item.getId()).getCategoryName() : "";

            if (item.getClassifications() != null) {
                itemClassifications = item.getClassifications().getItemClassifications();
            }
            if (item.getToppings() != null) {
                // Collects only topping names, in list order.
                for (MenuEntry value : item.getToppings()) {
                    itemIngredients.put(value.name);
                }
            }
        }

        try {
            JSONObject props = new JSONObject();
            props.put("Location", location);
            props.put("ID", itemId);
            props.put("Name", itemName);
            props.put("Price", itemPrice);
            props.put("Description", itemDescription);
            props.put("Category", subCategoryName);
            props.put("Subcategory", categoryName);
            props.put("Classifications", itemClassifications);
            props.put("Ingredients", itemIngredients);

            mixpanel.track(eventName, props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * userID must parse as an integer, since parseInt throws NumberFormatException otherwise, and
     * also on null. Any value other than -1 identifies the user and sets UserID through
     * UserIdUpdate. A value of -1 takes the reset branch.
     */
    public void trackLogin(String eventName, String location, boolean successful,
                           String userID) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }

        JSONObject props = new JSONObject ();
        try {
            props.put("Location", location);
            props.put("Successful", successful);
            mixpanel.track(eventName, props);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Integer.parseInt(userID) != -1) {
            mixpanel.getPeople().set("UserID", userID);

            mixpanel.identify(userID);
            UserIdUpdate usrUpdate = new UserIdUpdate(this,  userID);
            mixpanel.updateSuperProperties(usrUpdate);
        } else {
            // no user id: clear the stored Mixpanel state and start over
            mixpanel.flush();
            // Runs after flush, so events already queued are sent before the stored identity and
            // super properties are cleared.
            mixpanel.reset();
            // Restores the base super properties that reset cleared, with an empty address.
            trackSessionStart("");
        }
    }

    public void trackAddPayment(boolean successful) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        try {
            props.put("Location", "add_payment");
            props.put("Successful", successful);
            mixpanel.track("AddCard", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackAddCoupon(String couponCode, boolean successful) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        try {
            props.put("Location", "add_coupon");
            props.put("Coupon", couponCode);
            props.put("Successful", successful);
            mixpanel.track("AddCoupon", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackPersonalDetails(String firstName, String lastName, String email,
                                     boolean isSuccessful) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        try {
            props.put("Location", "signup");
            props.put("FirstName", firstName);
            props.put("LastName", lastName);
            props.put("EmailAddress", email);
            props.put("Successful", isSuccessful);
            mixpanel.track("AddPersonalDetails", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackReorder(boolean isSuccessful) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        try {
            props.put("Location", "menu");
            props.put("Successful", isSuccessful);
            mixpanel.track("Reorder", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores channel as the enum object itself under Channel.
     */
    public void trackContactUs(AnalyticsEnums.ContactMethod channel) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        try {
            props.put("Location", "contact_us");
            props.put("Channel", channel);
            mixpanel.track("Contact", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Successful is always true here; city goes under Address and streetName under Label.
     */
    public void trackAddAddress(String city, String streetName) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        try {
            props.put("Location", "add_new_address");
            props.put("Address", city);
            props.put("Label", streetName);
            props.put("Successful", true);
            mixpanel.track("EnterAddress", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adjusted is true when getLat differs from getDropOffLat or getLon from getDropOffLon under
     * !=. A null address sends empty Instructions and Adjusted false.
     */
    public void trackConfirmAddress(Address address, boolean isSuccessful) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        String instructions = "";
        boolean adjusted = false;
        if (address != null) {
            instructions = address.getInstructions();
            if (address.getLat() != address.getDropOffLat() ||
                    address.getLon() != address.getDropOffLon()) {
                adjusted = true;
            }
        }
        try {
            props.put("Location", "confirm_address");
            props.put("Adjusted", adjusted);
            props.put("Instructions", instructions);
            props.put("Successful", isSuccessful);
            mixpanel.track("ConfirmAddress", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackRatingPrompt(boolean proceeded) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        try {
            props.put("Location", "order");
            props.put("Proceeded", proceeded);
            mixpanel.track("RespondAppRatingPrompt", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches only Duration, so the caller's event name alone says what was timed.
     */
    public void trackDuration(String eventName, long duration) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        try {
            props.put("Duration", duration);
            mixpanel.track(eventName, props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic event that carries only Location.
     */
    public void trackMetric(String eventName, String location) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        try {
            props.put("Location", location);
            mixpanel.track(eventName, props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackCurbside(String location, boolean selected) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        try {
            props.put("Location", location);
            props.put("Selected", selected);
            mixpanel.track("MeetAtTheCurb", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackPlaceOrder(String location, boolean successful, int orderId) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        try {
            props.put("Location", location);
            props.put("Successful", successful);
            props.put("OrderID", orderId);
            mixpanel.track("PlaceOrder", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the fixed event name PlaceOrderDuration, whereas trackDuration takes the name from its
     * caller.
     */
    public void trackPlaceOrderCompletion(long duration, boolean successful) {
        if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
            return;
        }
        JSONObject props = new JSONObject ();
        try {
            props.put("Duration", duration);
            props.put("Successful", successful);
            mixpanel.track("PlaceOrderDuration", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
