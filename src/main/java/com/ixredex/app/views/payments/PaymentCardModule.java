/*
 * Empty Dagger module with no provides methods or bindings of its own.
 */
package com.ixredex.app.views.payments;

import dagger.Module;

@Module
public final class PaymentCardModule {
}
