/*
 * Sets up a Dagger subcomponent for CouponActivity and exposes its builder as an injector factory
 * for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.coupon.CouponActivity;
import com.ixredex.app.views.coupon.CouponModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CouponBindingModule.CouponSubcomponent.class)
public abstract class CouponBindingModule {
    private CouponBindingModule() {}

    /**
     * Calling create(activity) on the bound builder seeds the activity, builds the subcomponent
     * and returns it as the injector.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(CouponSubcomponent.CouponSubcomponentBuilder builder);

    @Subcomponent(modules = CouponModule.class)
    public interface CouponSubcomponent extends AndroidInjector<CouponActivity> {
        /**
         * The builder is left empty because Dagger generates the concrete implementation.
         */
        @Subcomponent.Builder
        abstract class CouponSubcomponentBuilder extends AndroidInjector.Builder<CouponActivity> {}
    }
}
