/*
 * Callbacks for refreshing the order history and opening one order's details by order id and user
 * id.
 */
package com.ixredex.app.views.orderhistory;

public interface OrderHistoryView
{
    void onRefresh();

    void showOrderDetails(int id, int userIdd);
}
