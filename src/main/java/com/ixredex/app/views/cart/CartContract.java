/*
 * Declares the three roles of the cart screen and the callbacks between them. CartView displays
 * results, CartPresenter holds cart logic and takes user actions, and CartInteractor loads cart
 * data and reports back through CartInteractorCallback. setListener is the only hook declared here
 * for handing the interactor a callback target, so it has to be set before loadCart can report
 * anything. The callbacks mirror view methods of matching shape, such as onDealLoaded with
 * showDeal and onCartEmpty with showEmptyState.
 */
package com.ixredex.app.views.cart;

import com.ixredex.app.api.cart.CartActions;
import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.datamodel.OrderPricing;
import com.ixredex.app.models.datamodel.ProductVariable;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.responsemodels.cart.VariableValueResponse;
import com.ixredex.app.views.ResultCallback;

import java.util.ArrayList;
import java.util.Map;

public interface CartContract {

    interface CartView extends ResultCallback {

        void showProductVariable(ProductVariable productVariable);

        void showDeal(OrderPricing online, Deal deal);

        void showCartItems(ArrayList<Item> items, ArrayList<Integer> intQuantity);

        void showRequestResult(CartActions.CartAction cartAction, String title, String message);

        void showCartResponse(VariableValueResponse response);

        void showEmptyState();

        void updateItemCount(int itemCount, int add);

        void showLoading();

        void hideLoading();
    }

    interface CartPresenter {

        boolean hasItems();

        Map<Integer, CartItem> getDealDetails();

        int getItemCount();

        boolean isVariantApplicable(ProductVariable productVariable);

        void refreshCart();

        void resetSelection();

        void persistCart();

        void hideDeals();

        void calculateTotals();

        void incrementItem(Item item);

        /**
         * decrementItem and removeItem take a list position, while incrementItem takes the Item
         * itself. This matches the minus, remove and plus callbacks of
         * CartOrderAdapter.OrderItemListener.
         */
        void decrementItem(int itemPosition);

        void removeItem(int itemPosition);
    }

    interface CartInteractor {

        void loadCart();

        void setListener(CartInteractorCallback listener);

        void cancelRequests();

        void clearCache();

        interface CartInteractorCallback {

            void onVariantLoaded(ProductVariable variant);

            void onDealLoaded(OrderPricing dealPricing, Deal deal);

            void onItemUpdated(int newCount, int quantity);

            void onCartLoaded(VariableValueResponse response);

            void onRequestCompleted(CartActions.CartAction cartAction, String title, String message);

            void onCartEmpty();
        }
    }
}
