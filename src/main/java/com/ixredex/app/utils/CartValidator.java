package com.ixredex.app.utils;

import android.content.Context;

import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.RedisKeyValue;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.datamodel.menuhome.ItemLimit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Validates items and carts.
 */
public final class CartValidator
{
    /**
     * Verifies that the item is available.
     *
     * @return true if the item is available, false otherwise.
     */
    public static Boolean isAvailable(ItemLimit requestDetails)
    {
        Boolean availability = requestDetails.limited;

        if (availability != null && availability == true) {
            // if the Request Details does not have any available quantity then it is unavailable.
            return (requestDetails.quantity == null || requestDetails.quantity > 0);
        }

        // if the Request Details is not limited it is always available.
        return true;
    }

    /**
     * Verifies that the cart has sufficient stock for this item.
     *
     * @return true if the item can be added, false otherwise.
     */
    public static boolean canAddToCart(Map<Integer, CartItem> shoppingCart, Item item)
    {
        // A limited item that is sold out is rejected here before any quantity comparison.
        if (!isAvailable(item.getAvailability())) {
            return false;
        }

        int quantityCheckedOut = 0;

        if(shoppingCart.containsKey(item.getId())) {
            quantityCheckedOut = shoppingCart.get(item.getId()).quantity;
        }

        // One more unit fits only while the cart holds fewer than the stock: with stock 2 and 2 in
        // the cart, a third is refused. An item with a null quantity is always accepted.
        return (item.getAvailability().quantity == null
                || item.getAvailability().quantity > quantityCheckedOut);
    }
    
    public static boolean isUnlimitedCartWhitelisted(Context context){
        AppPreferences preferences = AppPreferences.getInstance(context);
        HashMap<String, RedisKeyValue> appConfig = preferences.getAppVariables();
        if(appConfig.containsKey("app_unlimited_cart_whitelisted_users")) {
            RedisKeyValue keyValueObj = appConfig.get("app_unlimited_cart_whitelisted_users");
            // split always returns at least one element, so the length check never fails. The
            // comparison is exact, with no trimming of spaces.
            String phoneNumbers[] = keyValueObj.value.split(",");
            // Only logged status 2 is eligible for the whitelist.
            if(phoneNumbers.length > 0 && preferences.getLoggedStatus() == 2){
                String phoneNumber = preferences.getPersonalInfo().phone;
                return (Arrays.asList(phoneNumbers).contains(phoneNumber));
            }else{
                return false;
            }
        }
        return false;
    }
}
