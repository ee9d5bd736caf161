/*
 * Builds plain-text strings for unavailable items and for a cart's contents.
 */
package com.ixredex.app.utils;

import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.menuhome.Item;

import java.util.List;
import java.util.Map;

public final class ItemMessages {

    public static String unavailableMessage(List<Item> list) {
        // One item gives "1 ITEM UNAVAILABLE" and three give "3 ITEMS UNAVAILABLE"; an empty list
        // gives "0 ITEM UNAVAILABLE".
        String pre = list.size() > 1 ? " ITEMS" : " ITEM";
        return list.size() + pre + " UNAVAILABLE";
    }

    public static String joinItemNames(List<Item> list) {
        String s = "";
        for (Item i : list) {
            // Every name, the last one included, ends with a newline.
            s += i.getName()+"\n";
        }
        return s;
    }

    public static String summarizeCart(Map<Integer, CartItem> orders) {
        String s = "";
        for(Map.Entry<Integer, CartItem> item : orders.entrySet()){
            CartItem ci = item.getValue();
            Integer quantity = ci.quantity;
            // Quantity 2 gives "Name (2)", and 1 or less gives the name alone; lines follow the
            // map's iteration order.
            if(quantity.intValue() > 1){
                s += ci.item.getName()+" ("+quantity+")"+"\n";
            } else {
                s += ci.item.getName()+"\n";
            }
        }
        return s;
    }
}
