/*
 * Provides ContactUsActivity with a Dagger subcomponent, whose builder is bound as an injector
 * factory for activities.
 */
package com.ixredex.app.injection;

import android.app.Activity;

import com.ixredex.app.views.contactus.ContactUsActivity;
import com.ixredex.app.views.contactus.ContactUsActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ContactUsBindingModule.ContactUsSubcomponent.class)
public abstract class ContactUsBindingModule {
    /**
     * The constructor is private so the class is never instantiated, and Dagger uses the abstract
     * binding without a module instance.
     */
    private ContactUsBindingModule() {
    }

    @Binds()
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(ContactUsSubcomponent.ContactUsSubcomponentBuilder builder);

    /**
     * ContactUsActivityModule supplies the activity-specific bindings on top of those inherited
     * from the parent.
     */
    @Subcomponent(modules = ContactUsActivityModule.class)
    public interface ContactUsSubcomponent extends AndroidInjector<ContactUsActivity> {
        @Subcomponent.Builder
        abstract class ContactUsSubcomponentBuilder extends AndroidInjector.Builder<ContactUsActivity> {
        }
    }
}
