/*
 * Presents the menu home screen by sitting between a view, an interactor and a shared
 * ShoppingCart. The constructor starts a menu fetch with the presenter as the interactor's
 * callback, so loaded results come back through the callback methods, which pass them to the view
 * only when it is non-null. Methods driven by the screen, such as refresh, address, category and
 * cart updates, go straight to the interactor. The cart item count is pushed to the view in
 * onStart, hideProgress and onDestroy, so the badge follows every cart change made here.
 */
package com.ixredex.app.views.menuhome;

import android.text.TextUtils;

import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.request2.ServiceActions;
import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.datamodel.Inventory;
import com.ixredex.app.models.datamodel.Kitchen;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.responsemodels.menu.HubMenuResponse;
import com.ixredex.app.models.network.responsemodels.menu.SnippetResponse;
import com.ixredex.app.models.network.responsemodels.account.OrderResponse;
import com.ixredex.app.utils.ShoppingCart;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class MenuHomePresenterImpl implements MenuHomeContract.MenuHomePresenter, MenuHomeContract.MenuHomeInteractor.InteractorCallback {

    private MenuHomeContract.MenuHomeView view;
    private MenuHomeContract.MenuHomeInteractor interactor;
    private ShoppingCart cart;

    /**
     * Registering this presenter as the fetchMenu callback inside the constructor means loading
     * starts as soon as the object is injected, and any later callback lands in the methods below.
     */
    @Inject
    public MenuHomePresenterImpl(MenuHomeContract.MenuHomeView view, MenuHomeContract.MenuHomeInteractor interactor, ShoppingCart cart) {
        this.view = view;
        this.interactor = interactor;
        this.cart = cart;
        this.interactor.fetchMenu(this);
    }

    /**
     * With loading true the view gets onFailure first; the interactor is cancelled in both cases,
     * so a false argument only cancels.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            view.onFailure();
        }
        interactor.cancel();
    }

    @Override
    public void refresh() {
        cart.getQuantities();
        interactor.loadMenu();
    }

    @Override
    public void hideDealsInfo() {
        interactor.clearCart();
    }

    /**
     * Nothing happens unless the "dish-score-android" flag evaluates true, with false as the
     * default. The key must not be null because equals is called on it. Example: key
     * "ua_dish_score" with addressId "42" calls setAddress("42"), while the same key with an empty
     * or null id, or any other key, calls checkInventory.
     */
    @Override
    public void onDeliveryAddressSaved(String key, String addressId) {

        if (FeatureFlags.client.boolVariation("dish-score-android", Boolean.FALSE)) {
            if (key.equals("ua_dish_score") && !TextUtils.isEmpty(addressId)) {
                interactor.setAddress(addressId);
            } else {
                interactor.checkInventory();
            }

        }

    }

    @Override
    public void onAddressChanged(String addressId) {
        interactor.loadDeal(addressId);
    }

    @Override
    public void onCategorySelected(int item) {
        interactor.loadCategory(item);
    }

    @Override
    public void showMenuItems(Map<Integer, List<Item>> menuItems) {
        interactor.saveSections(menuItems);
    }

    @Override
    public void showSections(Map<Integer, List<Item>> list) {
        interactor.syncItems(list);
    }

    @Override
    public void onStart() {

        if (view != null) {
            view.showItemAddedCount(cart.getItemCount());
        }

    }

    @Override
    public int getCartCount() {
        return cart.getItemCount();
    }

    /**
     * An item is added when replace is true or the cart reports too few pizzas. Example: replace
     * false and hasEnoughPizzas true skips the add and opens the cart, so the item is not added in
     * that case.
     */
    @Override
    public void onItemChecked(Item item, boolean replace) {

        if (replace || !cart.hasEnoughPizzas()) {

            cart.addItem(item);
            cart.getItemCount();
            // hideProgress here pushes the updated cart count to the view after the add.
            hideProgress();
            view.hideProgress();

        } else {
            navigateToCart();
        }

    }

    /**
     * The cart is emptied first, so the count shown afterwards is the count of the cleared cart.
     */
    @Override
    public void onDestroy() {

        cart.clearCart();

        if (view != null) {
            view.showCartCount(cart.getItemCount());
        }
    }

    /**
     * Returns the cart's own items field, so changes made through this map change the cart.
     */
    @Override
    public Map<Integer, CartItem> getSections() {
        return cart.items;
    }

    @Override
    public void onStop() {
        interactor.release();
    }

    @Override
    public void updateCartItem(int serverId, String discount) {
        interactor.updateCart(serverId, discount);
    }

    @Override
    public void showDeal(boolean twoPizzas, Deal deal, boolean activeDeal, int position) {

        if (view != null) {
            view.showDeal(twoPizzas, deal, activeDeal, position);
        }

    }

    @Override
    public void showInventory(String posId, String shortAddressId, List<Inventory> inventories) {
        if (view != null) {
            view.showInventory(posId, shortAddressId, inventories);
        }
    }

    @Override
    public void showOrderResult(ServiceActions.ServiceAction action, String title, String details) {
        // onSuccess runs before the result is shown; showLoginPrompt and showCart keep the same
        // order.
        if (view != null) {
            view.onSuccess();
            view.showOrderResult(action, title, details);
        }
    }

    @Override
    public void showLoginPrompt() {
        if (view != null) {
            view.onSuccess();
            view.showLoginPrompt();
        }
    }

    @Override
    public void showError() {
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void showEmptyState() {
        if (view != null) {
            view.showEmptyState();
        }
    }

    @Override
    public void hideEmptyState() {
        if (view != null) {
            view.hideEmptyState();
        }
    }

    @Override
    public void showItems(Map<Integer, List<Item>> pizzas) {
        if (view != null) {
            view.showItems(pizzas);
        }
    }

    @Override
    public void showTabs(Map<Integer, List<Item>> sides) {
        if (view != null) {
            view.showTabs(sides);
        }
    }

    @Override
    public void showPopularItems(Map<Integer, List<Item>> drinks) {
        if (view != null) {
            view.showPopularItems(drinks);
        }
    }

    @Override
    public void showSnippet(Map<Integer, List<Item>> extras) {
        if (view != null) {
            view.showSnippet(extras);
        }
    }

    @Override
    public void showCategories(Map<Integer, List<Item>> desserts) {
        if (view != null) {
            view.showCategories(desserts);
        }
    }

    /**
     * Despite the name, this only refreshes the cart count on the view; it does not touch a
     * progress indicator itself.
     */
    @Override
    public void hideProgress() {

        if (view != null) {
            view.showCartCount(cart.getItemCount());
        }

    }

    @Override
    public void navigateToCart() {
        if (view != null) {
            view.navigateToCart();
        }
    }


    @Override
    public void showKitchen(Kitchen kitchen, int eventType) {
        if (view != null) {
            view.showKitchen(kitchen, eventType);
        }
    }


    @Override
    public void showCart(HubMenuResponse menuResponse) {

        if (view != null) {
            view.onSuccess();
            view.showCart(menuResponse);
        }

    }

    @Override
    public void showMenuResponse(SnippetResponse snippetResponse, OrderResponse order) {
        if (view != null) {
            view.showMenuResponse(snippetResponse, order);
        }

    }
}
