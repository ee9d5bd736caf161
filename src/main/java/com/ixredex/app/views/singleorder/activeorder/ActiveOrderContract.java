/*
 * Contract whose ActiveOrderView role declares no methods and imposes no requirements.
 */
package com.ixredex.app.views.singleorder.activeorder;

public interface ActiveOrderContract {

    interface ActiveOrderView {

    }
}
