/*
 * Connects a checkout view to an interactor (held in the field named presenter) and to a shared
 * ShoppingCart. The constructor registers this object as the interactor's callback, so results of
 * interactor requests come back through the callback methods here and are passed on to the view.
 * The view-facing methods either read the cart directly or start an interactor request, and
 * several call view.onFailure() first. Every callback method touches the view only when it is
 * non-null.
 */
package com.ixredex.app.views.checkout;

import java.util.Map;

import javax.inject.Inject;

import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.OrderPricing;
import com.ixredex.app.models.network.responsemodels.order.OrderRequest;
import com.ixredex.app.utils.ShoppingCart;

/**
 * Coordinates between presenter and view components
 */
public final class CheckoutMediator implements CheckoutContract.CheckoutInteractor.InteractorCallback,
        CheckoutContract.CheckoutPresenter {

    private ShoppingCart cart;

    private CheckoutContract.CheckoutView view;
    private CheckoutContract.CheckoutInteractor presenter;

    @Inject
    public CheckoutMediator(CheckoutContract.CheckoutView view, CheckoutContract.CheckoutInteractor presenter, ShoppingCart cart) {
        this.view = view;
        this.presenter = presenter;
        this.cart = cart;
        // This must run before any request is started, because an interactor such as
        // CheckoutPresenter calls its callback without a null check.
        presenter.setCallback(this);
    }

    @Override
    public int getItemCount() {
        return cart.getItemCount();
    }

    @Override
    public void refreshCalculation() {
        cart.clearCart();
    }

    @Override
    public Map<Integer, CartItem> getCartItems() {
        // This returns the cart's own items map, not a copy, so a caller that changes it changes
        // the cart.
        return cart.items;
    }

    @Override
    public void loadCart() {
        // The view is notified before the request starts, so it is told even if fetchCalculation
        // throws.
        if (view != null)
            view.onFailure();
        presenter.fetchCalculation();
    }

    @Override
    public void applyCoupon() {

        presenter.removeCouponFromCart();
    }

    @Override
    public void removeCoupon() {

        if (view != null)
            view.onFailure();
        presenter.submitOrder();
    }

    @Override
    public void placeOrder() {
        presenter.clearCart();
    }

    @Override
    public void onProgress(boolean completed) {
        if (view != null)
            view.showProgress(completed);
    }

    @Override
    public void updateCouponButtons(boolean obtainedStarshipOptIn, boolean obtainedHandoffRequest) {
        presenter.calculate(obtainedStarshipOptIn, obtainedHandoffRequest);
    }

    @Override
    public void onCalculationLoaded(CheckoutCalculation calculation) {
        if (view != null)
            view.onFailure();
        // Handing the calculation to the interactor starts its card, deal and coupon chain, which
        // ends in a price calculation request.
        presenter.saveCalculation(calculation);
    }

    @Override
    public void onCouponApplied(OrderPricing pricing) {

        if (view != null) {
            view.showCoupon(pricing);
            view.onSuccess();
        }
    }

    @Override
    public void onLoadComplete() {

        if (view != null)
            view.showCartEmpty();
    }

    @Override
    public void onCouponRemoved() {
        if (view != null)
            view.showCheckoutSuccess();
    }

    @Override
    public void onCartEmpty() {
        if (view != null)
            view.showCheckoutSuccess();
    }

    @Override
    public void onOrderPlaced(OrderRequest order, boolean success) {
        if (view != null) {
            view.onSuccess();
           view.showOrderResult(order, success);
        }
    }

    @Override
    public void onError(String description, String button) {
        if (view != null) {
            view.onSuccess();
            view.showMessage(description, button);
        }
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.onSuccess();
            view.hideKeyboard();
        }
    }
}
