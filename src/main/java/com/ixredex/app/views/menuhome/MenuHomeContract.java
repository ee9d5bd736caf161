/*
 * Declares the three roles of the menu home screen. The presenter reacts to lifecycle and user
 * actions, the view renders results, and the interactor loads and changes menu and cart data.
 * InteractorCallback has every view method except showItemAddedCount and showCartCount, with the
 * same parameter types, so a callback implementation can forward each result to the view
 * unchanged. Menu data moves as maps from an int key to lists of Item.
 */
package com.ixredex.app.views.menuhome;

import com.ixredex.app.api.request2.ServiceActions;
import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.datamodel.Inventory;
import com.ixredex.app.models.datamodel.Kitchen;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.responsemodels.menu.HubMenuResponse;
import com.ixredex.app.models.network.responsemodels.menu.SnippetResponse;
import com.ixredex.app.models.network.responsemodels.account.OrderResponse;
import com.ixredex.app.views.ResultCallback;

import java.util.List;
import java.util.Map;

public interface MenuHomeContract {

    /**
     * MenuHomeModule builds this as MenuHomePresenterImpl from a view, an interactor and a
     * ShoppingCart.
     */
    interface MenuHomePresenter {
        void refresh();

        void setLoading(boolean isLoading);

        void onDeliveryAddressSaved(String address, String addresses);

        void onAddressChanged(String address);

        void showSections(Map<Integer, List<Item>> items);

        void showMenuItems(Map<Integer, List<Item>> popularItems);

        void onCategorySelected(int position);

        void updateCartItem(int position, String itemId);

        void onItemChecked(com.ixredex.app.models.datamodel.menuhome.Item item, boolean isChecked);

        /**
         * Lifecycle hooks. This interface enforces no order among onStart, onStop and onDestroy.
         */
        void onStart();

        void onStop();

        void onDestroy();

        void hideDealsInfo();

        /**
         * Returns CartItem values keyed by int, unlike the List<Item> maps used by the other
         * methods.
         */
        Map<Integer, CartItem> getSections();

        int getCartCount();
    }

    /**
     * Extends ResultCallback, so an implementation must also provide that interface's methods. In
     * MenuHomeModule, MenuHomeActivity itself is returned as this view.
     */
    interface MenuHomeView extends ResultCallback {
        void showTabs(Map<Integer, List<Item>> items);

        void showCategories(Map<Integer, List<Item>> categories);

        void showItems(Map<Integer, List<com.ixredex.app.models.datamodel.menuhome.Item>> items);

        void showDeal(boolean show, Deal dealInfo, boolean expand, int position);

        void showError();

        void showSnippet(Map<Integer, List<Item>> menuResponse);

        void showInventory(String result, String message, List<Inventory> menuResponse);

        void showKitchen(Kitchen kitchen, int status);

        void showOrderResult(ServiceActions.ServiceAction serviceAction, String result, String message);

        void showMenuResponse(SnippetResponse snippetResponse, OrderResponse suggestedResponse);

        void showLoginPrompt();

        void showPopularItems(Map<Integer, List<Item>> popularItems);

        void hideProgress();

        void showEmptyState();

        void hideEmptyState();

        void navigateToCart();

        /**
         * This method and showCartCount have no counterpart in InteractorCallback.
         */
        void showItemAddedCount(int itemsInCart);

        void showCart(HubMenuResponse hubMenuResponse);

        void showCartCount(int itemsInCart);
    }

    /**
     * In MenuHomeModule this role is filled by a MenuHomePresenter instance built from a Context,
     * a ShoppingCart and AppPreferences.
     */
    interface MenuHomeInteractor {
        void setAddress(String address);

        void loadMenu();

        void loadCategory(int id);

        void saveSections(Map<Integer, List<Item>> items);

        void syncItems(Map<Integer, List<Item>> items);

        void clearCart();

        /**
         * Only fetchMenu receives a callback per call. The other load methods take none, so how
         * they report back is left to the implementation.
         */
        void fetchMenu(InteractorCallback callback);

        void checkInventory();

        void updateCart(int position, String itemId);

        void loadDeal(String dealId);

        void cancel();

        void release();

        interface InteractorCallback {
            void hideProgress();

            void showEmptyState();

            void hideEmptyState();

            void showTabs(Map<Integer, List<Item>> items);

            void showCategories(Map<Integer, List<Item>> categories);

            void showItems(Map<Integer, List<com.ixredex.app.models.datamodel.menuhome.Item>> items);

            void showDeal(boolean show, Deal dealInfo, boolean expand, int position);

            void showError();

            void showSnippet(Map<Integer, List<Item>> menuResponse);

            void showInventory(String result, String message, List<Inventory> menuResponse);

            void showKitchen(Kitchen kitchen, int status);

            void showOrderResult(ServiceActions.ServiceAction serviceAction, String result, String errorMessage);

            void showMenuResponse(SnippetResponse result, OrderResponse menuResponse);

            void showLoginPrompt();

            void showPopularItems(Map<Integer, List<Item>> popularItems);

            void navigateToCart();

            void showCart(HubMenuResponse hubMenuResponse);
        }
    }
}
