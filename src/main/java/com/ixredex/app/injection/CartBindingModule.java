/*
 * Creates a Dagger subcomponent for CartActivity and exposes its builder as an injector factory
 * for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.cart.CartActivity;
import com.ixredex.app.views.cart.CartModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CartBindingModule.CartSubcomponent.class)
public abstract class CartBindingModule {
    private CartBindingModule() {}

    /**
     * Dagger implements this binding itself, and the builder's create seeds the activity and then
     * builds the subcomponent.
     */
    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(CartSubcomponent.CartSubcomponentBuilder builder);

    /**
     * CartModule's bindings are added to those inherited from the parent component.
     */
    @Subcomponent(modules = CartModule.class)
    public interface CartSubcomponent extends AndroidInjector<CartActivity> {
        @Subcomponent.Builder
        abstract class CartSubcomponentBuilder extends AndroidInjector.Builder<CartActivity> {}
    }
}
