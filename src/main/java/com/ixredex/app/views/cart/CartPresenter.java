package com.ixredex.app.views.cart;

import android.content.Context;

import com.ixredex.app.api.cart.CartActions;
import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.Deal;
import com.ixredex.app.models.datamodel.OrderPricing;
import com.ixredex.app.models.datamodel.ProductVariable;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.responsemodels.cart.VariableValueResponse;
import com.ixredex.app.utils.CartValidator;
import com.ixredex.app.utils.ShoppingCart;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sits between the cart view and the interactor. It registers itself as the interactor's listener
 * on construction, so results come back here. Every view call is guarded because the view may be
 * gone.
 */
public final class CartPresenter implements CartContract.CartInteractor.CartInteractorCallback, CartContract.CartPresenter {

    private CartContract.CartView view;
    private CartContract.CartInteractor interactor;
    private Context context;
    private ShoppingCart cartManager;

    @Inject
    public CartPresenter(CartContract.CartView view, CartContract.CartInteractor interactor, Context context, ShoppingCart cartManager) {
        this.view = view;
        this.interactor = interactor;
        this.context = context;
        this.cartManager = cartManager;
        this.interactor.setListener(this);
    }


    @Override
    public void refreshCart() {
        if (view != null)
            view.onFailure();
    }


    @Override
    public void resetSelection() {
        if (view != null)
            view.onSuccess();
    }


    /**
     * to load cart from model to view and display it to user
     */
    @Override
    public void persistCart() {
        if (view != null) {
            // Items and counts are filled in the same loop, so index i of one list pairs with
            // index i of the other.
            Map<Integer, CartItem> modalItems = cartManager.items;
            ArrayList<Item> items = new ArrayList<>();
            ArrayList<Integer> counts = new ArrayList<>();
            for (Map.Entry<Integer, CartItem> entry : modalItems.entrySet()) {
                CartItem cartItem = entry.getValue();
                items.add(cartItem.item);
                counts.add(cartItem.quantity);
            }
            view.showCartItems(items, counts);
        }
    }


    /**
     * to add an item to cart and verify for unlimited cart
     *
     * @param item selected item
     */
    @Override
    public void incrementItem(Item item) {
        if (view != null) {
            // An item is added only when the device is whitelisted for an unlimited cart or the
            // cart does not yet have enough pizzas. Otherwise the cart is left unchanged and
            // loading is shown. Either way the list is redrawn.
            if ((CartValidator.isUnlimitedCartWhitelisted(context) || !cartManager.hasEnoughPizzas())) {
                cartManager.addItem(item);
                view.showEmptyState();
                view.onFailure();
            } else
                view.showLoading();
            persistCart();
        }
    }



    /**
     * remove the item from cart either by reducing quantity or remove itme completely
     *
     * @param id item to be remove id
     */
    @Override
    public void decrementItem(int id) {
        // An id not in the cart changes nothing, but the view is still refreshed below.
        if (cartManager.items.containsKey(id)) {
            // At quantity 1 the entry is removed, so the cart never holds an item with zero
            // quantity.
            if (cartManager.items.get(id).quantity == 1) {
                cartManager.removeItem(id);
            } else {
                cartManager.items.get(id).quantity--;
            }
        }
        persistCart();
        if (view != null) {
            view.showEmptyState();
            view.onFailure();
        }
    }


    /**
     * remove the item from cart
     *
     * @param id item to be remove id
     */
    @Override
    public void removeItem(int id) {
        cartManager.removeItem(id);
        persistCart();
        if (view != null) {
            view.showEmptyState();
            view.onFailure();
        }
    }


    /**
     * validate the variant applicability using item id or item category
     *
     * @param variantDetails product details
     * @return if valid true , else false
     */
    @Override
    public boolean isVariantApplicable(ProductVariable variantDetails) {
        boolean valid = false;
        for (Map.Entry<Integer, CartItem> entry : cartManager.items.entrySet()) {
            CartItem cartItem = entry.getValue();
            // Entries are skipped when there is no variant, the product id is 0, or the cart entry
            // has no item. The category comparison needs variantDetails.getItem() to be non-null.
            if (variantDetails == null || variantDetails.getProductId() == 0 || cartItem == null || cartItem.item == null) {
                continue;
            } else if (cartItem.item.getId() == variantDetails.getProductId() || cartItem.item.getCategoryId() == variantDetails.getItem().getCategoryId()) {
                valid = true;
                break;
            }
        }
        return valid;
    }



    @Override
    public void onVariantLoaded(ProductVariable dummyVar) {
        if (view != null)
            view.showProductVariable(dummyVar);
    }


    /**
     * request the suggested product variable from the interactor
     */
    @Override
    public void calculateTotals() {
        interactor.clearCache();
    }


    /**
     * @return total item count in cart
     */
    @Override
    public int getItemCount() {
        return cartManager.getItemCount();
    }


    /**
     * @return get complete map of all cart items
     */
    @Override
    public Map<Integer, CartItem> getDealDetails() {
        return cartManager.items;
    }


    /**
     * passes the low and high ETA values to the view
     */
    @Override
    public void onItemUpdated(int itemCount, int state) {
        // Both arguments are the ETA bounds from the interactor, each -1 when the server sent
        // none.
        if (view != null)
            view.updateItemCount(itemCount, state);
    }


    /**
     * request the order calculation from the interactor
     */
    @Override
    public void hideDeals() {
        // Order calculation is requested only while a view is attached, because its results are
        // delivered to that view.
        if (view != null)
            interactor.loadCart();
    }


    /**
     * to load deals into view to display the deal, then request the minimum subtotal
     *
     * @param details          order pricing to display
     * @param cachedDealsValue current deal
     */
    @Override
    public void onDealLoaded(OrderPricing details, Deal cachedDealsValue) {
        if (view != null) {
            view.showDeal(details, cachedDealsValue);
            interactor.cancelRequests();
        }
    }


    @Override
    public void onCartLoaded(VariableValueResponse response) {
        if (view != null)
            view.showCartResponse(response);
    }


    /**
     * @return true if the cart holds an item that is not an add-on, false if it has only addons
     */
    @Override
    public boolean hasItems() {
        for (Map.Entry<Integer, CartItem> entry : cartManager.items.entrySet()) {
            CartItem cartItem = entry.getValue();
            // Every cart entry must have an item; an empty cart returns false.
            if (!cartItem.item.getAddon()) {
                return true;
            }
        }
        return false;
    }


    /**
     * generic alert module to show messages and error to user
     *
     * @param action current task
     * @param result result from api
     * @param tag    button text
     */
    @Override
    public void onRequestCompleted(CartActions.CartAction action, String result, String tag) {
        if (view != null) {
            // onSuccess runs before the result dialog for every message, whether error or not.
            view.onSuccess();
            view.showRequestResult(action, result, tag);
        }
    }


    @Override
    public void onCartEmpty() {
        if (view != null) {
            view.onSuccess();
            view.hideLoading();
        }
    }
}
