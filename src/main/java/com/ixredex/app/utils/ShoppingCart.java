/*
 * Keeps the cart in memory as a map from item id to CartItem, in the order items were first added,
 * and offers counts, per-item quantities and a pizza-count threshold. save writes the whole map to
 * preferences as JSON, and addItem records the time of the latest addition. The preferences field
 * is filled by injection after construction, so addItem and save need that injection first.
 */
package com.ixredex.app.utils;

import com.google.gson.Gson;
import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.menuhome.Item;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A local implementation - manages shopping cart data.
 */
@Singleton
public final class ShoppingCart
{
    @Inject AppPreferences preferences;

    /**
     * LinkedHashMap keeps first-insertion order, so iteration and the saved JSON follow it; adding
     * an existing item again does not move it.
     */
    public final Map<Integer, CartItem> items = new LinkedHashMap<>();

    @Inject
    public ShoppingCart() {

    }

    /**
     * Sums quantities, not lines: two of A and three of B give 5.
     */
    public final int getItemCount()
    {
        int count = 0;
        for (CartItem item : items.values())
        {
            count += item.quantity;
        }
        return count;
    }

    /**
     * Adds an item to the shopping cart. Increments its quantity if this item is already in the cart,
     * and stores the time of the addition.
     */
    public final void addItem(Item item)
    {
        // No stock check happens here; CartValidator.canAddToCart is where stock is compared
        // against the cart.
        if (items.containsKey(item.getId()) == false) {
            CartItem cartItem = new CartItem(item);
            items.put(item.getId(), cartItem);
        } else {
            items.get(item.getId()).quantity++;
        }

        // last time an item was added, as a GMT timestamp
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        preferences.editor.remove("prefLastTimeItemAddedToCart").commit();
        preferences.editor.putString("prefLastTimeItemAddedToCart", format.format(Calendar.getInstance().getTime()));
        preferences.editor.commit();
    }

    /**
     * Removes the whole line whatever its quantity; returns false when the id is not in the cart.
     */
    public final boolean removeItem(int id)
    {
        if (items.containsKey(id))
        {
            items.remove(id);
            return true;
        }
        return false;
    }

    public final boolean clearCart()
    {
        items.clear();

        return true;
    }

    /**
     * Stores the cart lines in the preferences.
     */
    public final void save()
    {
        // Items are persisted only here; addItem and removeItem change the map alone, and Gson
        // writes the integer keys as JSON object keys in string form.
        preferences.editor.putString("prefCartItems", new Gson().toJson(items));
        preferences.editor.commit();
    }

    public final HashMap<Integer, Integer> getQuantities()
    {
        HashMap<Integer, Integer> itemQuantities = new HashMap<>();
        for (Map.Entry<Integer, CartItem> pair : items.entrySet())
        {

            CartItem item = pair.getValue();
            // Keys come from CartItem.itemId rather than the map key, with each value the line's
            // quantity.
            itemQuantities.put(item.itemId, item.quantity);
        }

        return itemQuantities;
    }

    public final boolean hasEnoughPizzas()
    {
        int pizzas = 0;
        for (Map.Entry<Integer, CartItem> pair : items.entrySet())
        {
            CartItem item = pair.getValue();
            // The category must equal "Pizza" exactly, case included; a null category name simply
            // does not count.
            if ("Pizza".equals(item.item.getCategoryName()))
            {
                pizzas += item.quantity;
            }
        }

        // True from 16 pizzas upward: lines of 10 and 6 give 16 and pass, while 15 does not.
        return (pizzas >= 16);
    }


}
