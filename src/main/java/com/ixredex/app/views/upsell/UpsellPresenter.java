/*
 * Closes the upsell screen when given a null product and otherwise asks the view to show it; the
 * product itself is not passed on to the view.
 */
package com.ixredex.app.views.upsell;

import com.ixredex.app.models.datamodel.ProductVariable;

import javax.inject.Inject;

public final class UpsellPresenter implements UpsellContract.Presenter {
    private UpsellContract.View2 view;


    @Inject
    public UpsellPresenter(UpsellContract.View2 view) {
        this.view = view;
    }


    @Override
    public void onProductReceived(ProductVariable product) {
        if(view == null || product == null) {
            view.closeScreen();
        } else {
            view.showProduct();
        }
    }

}
