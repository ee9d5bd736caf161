/*
 * Keeps the user's session and cached app data in one private SharedPreferences file, storing
 * objects as Gson JSON strings under fixed keys. Every write goes through the one shared editor
 * and is committed before the method returns. Getters decode the stored text and return a default,
 * an empty map or null when the key is absent. Saving the bearer token and clearing the session
 * also set ZumeApiClient.instance to null. clearUserSession removes the per-user keys but keeps
 * the active address without its id.
 */
package com.ixredex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.datamodel.Kitchen;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.datamodel.RedisKeyValue;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.models.network.responsemodels.cards.CardData;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Instances come from injection or from getInstance, and getInstance keeps the first one it
 * builds, ignoring the context passed on later calls.
 */
@Singleton
public final class AppPreferences {

    public SharedPreferences prefs;
    /**
     * Created once in the constructor and shared by every write; since each method commits before
     * returning, edits from separate calls are not left pending.
     */
    public SharedPreferences.Editor editor;

    private static AppPreferences instance;
    private String prefsName = "com.ixredex.app";

    private final String loggedStatusKey = "prefUserLoggedStatus";
    private final String personalInfoKey = "prefUserPersonalInfo";
    private final String bearerTokenKey =  "prefServerBearerToken";
    private final String creditCardKey =   "prefUserCreditCard";
    private final String activeAddressKey = "prefActiveAddress";
    private final String activeOrderKey = "prefActiveOrder1";
    private final String recommendedItemStatusKey = "prefRecommendedItemStatus";
    private final String appVariablesKey = "prefAppVariables";
    private final String lastItemAddedKey = "prefLastTimeItemAddedToCart";
    private final String appDealsKey = "prefAppDeals";
    private final String appKitchenKey = "prefAppKitchen";
    private final String userTrackingKey = "prefUserTracking";
    private final String orderCountKey = "prefOrderCount";
    private final String appRatedKey = "prefAppRated";
    private final String menuItemsKey = "prefAppMenuItems";
    private final String starshipOptInKey = "prefStarshipUserOptInStatus";

    @Inject
    public AppPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app, and the same file name is used however the
        // instance is created.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static AppPreferences getInstance(Context context) {
        if(instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void setLoggedStatus(int status) {
        editor.putInt(loggedStatusKey, status);
        editor.commit();
    }

    public int getLoggedStatus() {
        // Returns 0 until something is stored; clearUserSession stores 1, so a logged-out user
        // reads 1, not 0.
        return prefs.getInt(loggedStatusKey, 0);
    }

    public void setBearerToken(String token) {
        // remove the existing key from preferences.
        editor.remove(bearerTokenKey).commit();
        // now save the bearer token associated with this user.
        editor.putString(bearerTokenKey, token);
        editor.commit();

        // drop the cached server API instance.
        ZumeApiClient.instance = null;
    }

    public String getBearerToken() {
        // Yields an empty string rather than null when no token was saved.
        String token = prefs.getString(bearerTokenKey, "");
        return token;
    }

    public void setPersonalInfo(UserProfile mUserProfile) {
        Gson gson = new Gson();
        // A null profile becomes the JSON text null, which getPersonalInfo decodes back to null.
        String userProfile = gson.toJson(mUserProfile);
        // remove any values assigned to this key...
        editor.remove(personalInfoKey).commit();
        // now set the personal info data for the logged in user...
        editor.putString(personalInfoKey, userProfile);
        editor.commit();
    }

    public UserProfile getPersonalInfo() {
        Gson gson = new Gson();
        String json = prefs.getString(personalInfoKey, "");
        // Gson returns null for the empty default, so callers get null when no profile was saved.
        UserProfile user = gson.fromJson(json, new TypeToken<UserProfile>(){}.getType());
        return user;
    }

    public void setActiveAddress(Address address) {
        Gson gson = new Gson();
        String json = gson.toJson(address);
        editor.remove(activeAddressKey).commit();
        editor.putString(activeAddressKey, json);
        editor.commit();
    }

    public Address getActiveAddress() {
        Gson gson = new Gson();
        Address address = new Address();
        String json = prefs.getString(activeAddressKey, null);
        // A missing key gives a null string, which Gson decodes to a null Address.
        address = gson.fromJson(json, new TypeToken<Address>(){}.getType());
        return address;
    }

    public void setCreditCard(CardData card) {
        Gson gson = new Gson();
        String creditCard = gson.toJson(card);
        // There is no separate remove here; putString alone replaces the old value.
        editor.putString(creditCardKey, creditCard);
        editor.commit();
    }

    public CardData getCreditCard() {
        Gson gson = new Gson();
        String json = prefs.getString(creditCardKey, "");
        CardData card = gson.fromJson(json, new TypeToken<CardData>(){}.getType());
        return card;
    }

    public void clearUserSession() {
        // Keeps the saved address but writes it back with a null id, so its fields outlive the
        // session while the id does not.
        Address address = getActiveAddress();
        if( address != null && address.getId() != null ) {
            address.setId(null);
            setActiveAddress(address);
        }
        // Each removal is committed on its own, so each key is gone from disk as soon as its line
        // runs.
        editor.remove(creditCardKey).commit(); // clear credit card
        editor.remove(personalInfoKey).commit(); // clear personal info
        editor.putInt(loggedStatusKey, 1).commit(); // clear user logged in status
        editor.remove(bearerTokenKey).commit(); // clear user bearer token
        editor.remove(activeOrderKey).commit();
        // drop the cached server API instance.
        ZumeApiClient.instance = null;
    }

    public void setRecommendedItemStatus(boolean status) {
        editor.remove(recommendedItemStatusKey).commit();
        editor.putBoolean(recommendedItemStatusKey,status);
        editor.commit();
    }

    public HashMap<String, RedisKeyValue> getAppVariables() {
        HashMap<String, RedisKeyValue> variables = new HashMap<String, RedisKeyValue>();
        Gson gson = new Gson();
        String variablesJson = prefs.getString(appVariablesKey, "");
        // A missing key yields the empty default, and a new empty map is returned, never null,
        // unlike getMenuItems.
        if( variablesJson == null || TextUtils.isEmpty(variablesJson) ) {
            return variables;
        }
        variables = gson.fromJson(variablesJson, new TypeToken<HashMap<String, RedisKeyValue>>(){}.getType());
        return variables;
    }

    public Kitchen getAppKitchen() {
        Kitchen kitchen = null;
        Gson gson = new Gson();
        String kitchenJson = prefs.getString(appKitchenKey, null);
        // Null when nothing was stored, since Gson decodes a null string to null.
        kitchen = gson.fromJson(kitchenJson, new TypeToken<Kitchen>(){}.getType());
        return kitchen;
    }

    public void setAppDeals(Deal deals) {
        Gson gson = new Gson();
        String json = gson.toJson(deals);
        editor.remove(appDealsKey).commit();
        editor.putString(appDealsKey, json);
        editor.commit();
    }

    public void clearAppDeals() {
        editor.remove(appDealsKey).commit();
    }

    public Deal getAppDeals() {
        Deal deals = null;
        Gson gson = new Gson();
        String mDealsJson = prefs.getString(appDealsKey, null);
        // Null before any setAppDeals call or after clearAppDeals.
        deals = gson.fromJson(mDealsJson, new TypeToken<Deal>(){}.getType());
        return deals;
    }

    /**
     * Appends one event by decoding the whole stored JSON list, adding to it and writing the whole
     * list back; for example, a stored [a, b] plus c becomes [a, b, c].
     */
    public void addUserTracking(EventData eventData) {
        // get the existing event tracking data...
        ArrayList<EventData> datas = new ArrayList<>();
        Gson gson = new Gson();
        String existingTrackingDataJson = prefs.getString(userTrackingKey,"");
        if( !TextUtils.isEmpty(existingTrackingDataJson) ) {
            // Gson builds a List type as an ArrayList, which lets the decoded value go into the
            // ArrayList variable.
            datas = gson.fromJson(existingTrackingDataJson, new TrackingTypeToken(this).getType());
        }
        // now add the current event into preferences...
        datas.add(eventData);
        editor.remove(userTrackingKey).commit();
        existingTrackingDataJson = gson.toJson(datas);
        editor.putString(userTrackingKey, existingTrackingDataJson);
        editor.commit();
    }

    public HashMap<Integer, MenuItem> getMenuItems() {
        HashMap<Integer, MenuItem> menuItems = null;
        Gson gson = new Gson();
        String menuItemJson = prefs.getString(menuItemsKey, "");
        // Returns null, not an empty map, when nothing is stored.
        if( menuItemJson == null || TextUtils.isEmpty(menuItemJson)) {
            return menuItems;
        }
        // Gson turns each JSON property name back into an Integer key, so "7" becomes 7.
        menuItems = gson.fromJson(menuItemJson, new TypeToken<HashMap<Integer, MenuItem>>(){}.getType());
        return menuItems;
    }

    public void setStarshipOptInStatus(int optInStatus) {
        editor.remove(starshipOptInKey).commit();
        editor.putInt(starshipOptInKey, optInStatus);
        editor.commit();
    }
}
