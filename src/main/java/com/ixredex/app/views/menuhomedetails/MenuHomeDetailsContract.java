/*
 * Defines the interfaces between the details screen and its presenter: the presenter owns cart
 * changes and reads, and the view only has to show the order limit alert.
 */
package com.ixredex.app.views.menuhomedetails;

import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.menuhome.Item;

import java.util.HashMap;
import java.util.Map;

public interface MenuHomeDetailsContract {

    interface View {

        void showOrderLimitAlert();
    }

    interface Presenter {

        /**
         * When override is true, the presenter adds the item even if the cart already has enough
         * pizzas.
         */
        void addItem(Item item, int quantity, boolean override);

        HashMap<Integer, Integer> getQuantities();

        Map<Integer, CartItem> getCartItems();

        int getCartCount();
    }
}
