/*
 * Defines the service request actions as an enum nested in an interface, so an implementing class
 * can name ServiceAction without qualifying it.
 */
package com.ixredex.app.api.request2;

/**
 * Request actions for services
 */

public interface ServiceActions {

    /**
     * The constants hold no data; code picks a request by comparing or switching on them.
     */
    enum ServiceAction {
        KITCHEN_SERVICE,
        PIZZA_MENU,
        VARIABLES_APP,
        SNIPPET,
        ACTIVE_ORDER,
        ORDERS_USER_ALL,
        PRODUCT_DETAILS,
        CALCULATE_ORDER_COUPON,
        SAVE_ALL_USER_TRACKING_DATA,
        WAIT_LIST,
        PENDING_DISH_SCORE,
        DISH_SCORE,
        RATED_DISH_SCORE
    }
}
