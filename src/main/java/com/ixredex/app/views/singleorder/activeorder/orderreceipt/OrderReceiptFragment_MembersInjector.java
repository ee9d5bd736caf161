/*
 * Sets the order receipt fragment's context field from a Provider in injectMembers. setContext
 * sets the same field directly, with no provider.
 */
package com.ixredex.app.views.singleorder.activeorder.orderreceipt;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReceiptFragment_MembersInjector implements MembersInjector {
    private Provider<Context> contextProvider;

    public OrderReceiptFragment_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * The instance is cast without a check, so anything other than an OrderReceiptFragment throws
     * ClassCastException. The provider is asked once per call.
     */
    @Override
    public final void injectMembers(Object instance) {
        ((OrderReceiptFragment) instance).context = this.contextProvider.get();
    }

    public static void setContext(OrderReceiptFragment orderReceiptFragment, Context context) {

        orderReceiptFragment.context = context;
    }


}
