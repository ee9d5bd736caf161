/*
 * Names the order operations a repository can dispatch, each handed back to the caller with its
 * outcome.
 */
package com.ixredex.app.api.order;

public interface OrderContract {
    enum OrderRequest {
        ORDERS_USER_ALL,
        ORDER_DETAILS_FIRST_TIME_HIT,
        ORDER_DETAILS_SECOND_TIME_ONWARDS,
        SEND_STARSHIP_COMMAND,
        ORDER_PRODUCT_DETAILS,
        KITCHEN_ETA,
        RATED_DISH_SCORE
    }

}
