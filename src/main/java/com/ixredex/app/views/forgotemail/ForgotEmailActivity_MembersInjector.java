/*
 * Fills the errorLogger field of a ForgotEmailActivity with an AnalyticsTracker. injectMembers
 * pulls a tracker from the held provider on each call, while the static injectPresenter sets an
 * instance the caller already has.
 */
package com.ixredex.app.views.forgotemail;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.ixredex.app.utils.di.AnalyticsTracker;

public final class ForgotEmailActivity_MembersInjector implements MembersInjector {
    private Provider<AnalyticsTracker> presenterProvider;

    public ForgotEmailActivity_MembersInjector(Provider<AnalyticsTracker> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        ((ForgotEmailActivity) instance).errorLogger = presenterProvider.get();
    }

    public static void injectPresenter(ForgotEmailActivity instance, AnalyticsTracker presenter) {
        instance.errorLogger = presenter;
    }
}
