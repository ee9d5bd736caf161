/*
 * Pairs the upsell screen's view callbacks with the presenter that receives the recommended
 * product and chooses between those callbacks.
 */
package com.ixredex.app.views.upsell;

import com.ixredex.app.models.datamodel.ProductVariable;

public interface UpsellContract {
    interface View2 {
        void closeScreen();

        void showProduct();

    }

    interface Presenter {
        void onProductReceived(ProductVariable product);

    }
}
