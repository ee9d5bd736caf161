/*
 * Presenter for the details screen that works on the injected ShoppingCart. addItem enforces the
 * pizza limit unless it is overridden and adds one unit per call to the cart. The getters pass the
 * cart's items, quantities and count straight through to the activity.
 */
package com.ixredex.app.views.menuhomedetails;

import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.utils.ShoppingCart;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public final class MenuHomeDetailsPresenter implements MenuHomeDetailsContract.Presenter {

    private ShoppingCart cart;
    private MenuHomeDetailsContract.View view;

    @Inject
    public MenuHomeDetailsPresenter(MenuHomeDetailsContract.View view, ShoppingCart cart) {

        this.view = view;
        this.cart = cart;
    }

    @Override
    public void addItem(Item item, int quantity, boolean override) {

        // The limit is checked only once, before adding, so a quantity of 3 on a cart one pizza
        // short of the limit still adds all three.
        if (!override && cart.hasEnoughPizzas()) {

            view.showOrderLimitAlert();

        } else {

            // A quantity of 0 or less adds nothing and shows no alert.
            for(int i = 0; i < quantity; i++)
                cart.addItem(item);
        }
    }

    @Override
    public Map<Integer, CartItem> getCartItems() {

        // Returns the cart's own items field rather than a copy.
        return cart.items;
    }

    @Override
    public HashMap<Integer, Integer> getQuantities() {

        return cart.getQuantities();
    }

    @Override
    public int getCartCount() {

        return cart.getItemCount();
    }
}
