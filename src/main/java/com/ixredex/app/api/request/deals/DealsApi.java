/*
 * Declares the deals request kinds; AVAILABLE_DEALS is the only one.
 */
package com.ixredex.app.api.request.deals;

public interface DealsApi {

    enum DealType {
        AVAILABLE_DEALS
    }

}
