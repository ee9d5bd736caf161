/*
 * Builds the checkout view for Dagger. get() takes the CheckoutActivity from its provider, and the
 * module returns that same object as the CheckoutView. The view is therefore the activity instance
 * itself.
 */
package com.ixredex.app.views.checkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutViewFactory implements Factory<CheckoutContract.CheckoutView> {
    public final CheckoutContract.CheckoutView get() {
        return proxyProvideCheckoutView(module,
                activityProvider.get());
    }

    private CheckoutModule module;
    private Provider<CheckoutActivity> activityProvider;

    public CheckoutViewFactory(CheckoutModule module, Provider<CheckoutActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CheckoutContract.CheckoutView proxyProvideCheckoutView(CheckoutModule instance, CheckoutActivity activity) {
        // A null activity ends in a NullPointerException here.
        return Preconditions.checkNotNull(instance.provideCheckoutView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
