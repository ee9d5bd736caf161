/*
 * Declares the three roles of the checkout screen and the calls between them. The view only
 * displays progress, messages, coupon pricing, cart-empty state and order results. The presenter
 * handles cart access and user actions such as applying or removing a coupon and placing an order.
 * The interactor loads, calculates, saves and submits. Every interactor method returns void, and
 * its nested InteractorCallback declares the matching result events.
 */
package com.ixredex.app.views.checkout;

import com.ixredex.app.models.datamodel.CartItem;
import com.ixredex.app.models.datamodel.OrderPricing;
import com.ixredex.app.models.network.responsemodels.order.OrderRequest;
import com.ixredex.app.views.ResultCallback;

import java.util.Map;

public interface CheckoutContract {

    interface CheckoutView extends ResultCallback {

        void showProgress(boolean show);

        void showMessage(String title, String message);

        void showCartEmpty();

        void hideKeyboard();

        void showCoupon(OrderPricing orderPricing);

        void showOrderResult(OrderRequest order, boolean success);

        void showCheckoutSuccess();

    }

    interface CheckoutPresenter {

        int getItemCount();

        Map<Integer, CartItem> getCartItems();

        void loadCart();

        void onCalculationLoaded(CheckoutCalculation calculation);

        void applyCoupon();

        void placeOrder();

        void refreshCalculation();

        void updateCouponButtons(boolean couponValid, boolean isZumeCredit);

        void removeCoupon();

    }

    interface CheckoutInteractor {

        /**
         * Several events mirror a view method of the same shape, for example onError(title,
         * message) with showMessage and onOrderPlaced(order, success) with showOrderResult.
         */
        interface InteractorCallback {

            void onLoadComplete();

            void onError(String title, String message);

            void onProgress(boolean show);

            void onCouponApplied(OrderPricing orderPricing);

            void onCouponRemoved();

            void onCartEmpty();

            void onOrderPlaced(OrderRequest order, boolean success);

            void onFinished();

        }

        void fetchCalculation();

        void saveCalculation(CheckoutCalculation calculation);

        void clearCart();

        void submitOrder();

        void setCallback(InteractorCallback callback);

        void calculate(boolean isInit, boolean silent);

        void removeCouponFromCart();

    }

}
