/*
 * Connects the select-address view to its model. The constructor registers the presenter as the
 * model's listener. User actions show a progress indicator and are passed on to the model, and
 * each model callback hides that indicator and updates the view. Every method does nothing while
 * view is null. After a removal the presenter asks the model to reload the whole list, so the
 * screen is refreshed from the model rather than edited in place.
 */
package com.ixredex.app.views.address.selectaddress;

import android.content.Context;

import com.ixredex.app.models.datamodel.Address;

import java.util.List;

import javax.inject.Inject;

public final class SelectAddressPresenter implements SelectAddressContract.SelectAddressModel.SelectAddressModelListener, SelectAddressContract.SelectAddressPresenter {
    SelectAddressContract.SelectAddressView view;
    SelectAddressContract.SelectAddressModel interactor;
    Context context;

    @Inject
    public SelectAddressPresenter(SelectAddressContract.SelectAddressView view, SelectAddressContract.SelectAddressModel interactor, Context context) {
        this.view = view;
        this.interactor = interactor;
        this.context = context;
        // Registers this object so the model's load, removal and service-check results come back
        // through the callback methods below.
        this.interactor.setListener(this);
    }

    @Override
    public final void start() {
        // Progress is shown before initViews and the load request, and it is left for whichever
        // callback answers to hide.
        if (view != null) {
            view.showProgress();
            view.initViews();
            interactor.loadAddresses();
        }
    }

    @Override
    public final void onAddressesLoaded(List<Address> addresses) {
        if (view != null) {
            view.hideProgress();
            view.showAddresses(addresses);
        }
    }

    @Override
    public final void onKitchenClosed() {
        if (view != null) {
            view.hideProgress();
            view.showClosedAreaAlert();
        }
    }

    @Override
    public final void onOutOfArea() {
        if (view != null) {
            view.hideProgress();
            view.showUnavailableLocation();
        }
    }

    @Override
    public final void onRequestFailed() {
        if (view != null) {
            view.hideProgress();
            view.showNoInternet();
        }
    }

    @Override
    public final void showError(String title, String message) {
        if (view != null) {
            view.hideProgress();
            view.showError(title, message);
        }
    }

    @Override
    public final void checkKitchenService(double latitude, double longitude) {
        // Each of the model callbacks in this class hides the progress shown here, so a check that
        // never gets an answer leaves the indicator on screen.
        if (view != null) {
            view.showProgress();
            interactor.checkKitchenService(latitude, longitude);
        }
    }

    @Override
    public final void onServiceAvailable() {
        if (view != null) {
            view.hideProgress();
            view.onSaveSuccess();
        }
    }

    @Override
    public final void onAddressRemoved() {
        if (view != null) {
            view.hideProgress();
            // Progress is hidden and the reload is then started without showing it again, so the
            // list reloads with no indicator until onAddressesLoaded runs.
            interactor.loadAddresses();
        }
    }

    @Override
    public final void removeAddress(Address address) {
        if (view != null) {
            view.showProgress();
            interactor.removeAddress(address);
        }
    }
}
