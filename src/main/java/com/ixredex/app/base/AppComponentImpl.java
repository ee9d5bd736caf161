/*
 * Wires the app's dependency injection with Dagger's Android support: one component caches five
 * shared services built from an AppModule and keeps a builder provider for each of thirty screen
 * activities. Injecting the application object gives it a dispatching injector keyed by activity
 * class. For an activity, a fresh builder is seeded with it and built into a screen subcomponent,
 * whose inject sets the activity's fields. Shared services come from the outer component's cached
 * providers, while presenters, views, interactors and FacebookAnalytics objects are made anew on
 * each inject. Screens that host fragments repeat the same dispatch one level down.
 */
package com.ixredex.app.base;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import com.ixredex.app.injection.ActiveOrderBindingModule;
import com.ixredex.app.injection.AddingAddressStepOneBindingModule;
import com.ixredex.app.injection.AddingAddressStepTwoBindingModule;
import com.ixredex.app.injection.CartBindingModule;
import com.ixredex.app.injection.CheckoutBindingModule;
import com.ixredex.app.injection.ContactUsBindingModule;
import com.ixredex.app.injection.CouponBindingModule;
import com.ixredex.app.injection.CreateCreditCardBindingModule;
import com.ixredex.app.injection.DealsBindingModule;
import com.ixredex.app.injection.DishScoreBindingModule;
import com.ixredex.app.injection.ForgotEmailBindingModule;
import com.ixredex.app.injection.ForgotPasswordBindingModule;
import com.ixredex.app.injection.HomeBindingModule;
import com.ixredex.app.injection.InformationBindingModule;
import com.ixredex.app.injection.InitialAddingAddressBindingModule;
import com.ixredex.app.injection.InstructionsBindingModule;
import com.ixredex.app.injection.LoginBindingModule;
import com.ixredex.app.injection.MenuHomeBindingModule;
import com.ixredex.app.injection.MenuHomeDetailsBindingModule;
import com.ixredex.app.injection.OrderHistoryBindingModule;
import com.ixredex.app.injection.PastOrderBindingModule;
import com.ixredex.app.injection.PaymentCardListBindingModule;
import com.ixredex.app.injection.ReferAFriendBindingModule;
import com.ixredex.app.injection.RegistrationBindingModule;
import com.ixredex.app.injection.SelectAddressBindingModule;
import com.ixredex.app.injection.SplashBindingModule;
import com.ixredex.app.injection.StarshipControlBindingModule;
import com.ixredex.app.injection.UpsellBindingModule;
import com.ixredex.app.injection.UserAccountBindingModule;
import com.ixredex.app.injection.UserAccountDetailsBindingModule;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.ShoppingCart;
import com.ixredex.app.utils.ShoppingCartFactory;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.FacebookAnalytics;
import com.ixredex.app.utils.di.FacebookAnalyticsFactory;
import com.ixredex.app.utils.di.FacebookAnalyticsMembersInjector;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.address.addaddress.stepone.AddingAddressStepOneActivity;
import com.ixredex.app.views.address.addaddress.stepone.AddingAddressStepOneActivity_MembersInjector;
import com.ixredex.app.views.address.addaddress.steptwo.AddingAddressStepTwoActivity;
import com.ixredex.app.views.address.addaddress.steptwo.AddingAddressStepTwoActivity_MembersInjector;
import com.ixredex.app.views.address.initialaddaddress.AddressPresenterFactory;
import com.ixredex.app.views.address.initialaddaddress.AddressViewFactory;
import com.ixredex.app.views.address.initialaddaddress.InitialAddingAddressActivity;
import com.ixredex.app.views.address.initialaddaddress.InitialAddingAddressActivity_MembersInjector;
import com.ixredex.app.views.address.initialaddaddress.InitialAddingAddressModule;
import com.ixredex.app.views.address.initialaddaddress.LocationSourceFactory;
import com.ixredex.app.views.address.selectaddress.DeliveryFragmentModule;
import com.ixredex.app.views.address.selectaddress.PickUpFragmentModule;
import com.ixredex.app.views.address.selectaddress.SelectAddressActivity;
import com.ixredex.app.views.address.selectaddress.SelectAddressActivity_MembersInjector;
import com.ixredex.app.views.address.selectaddress.SelectAddressModule;
import com.ixredex.app.views.address.selectaddress.SelectAddressModule_ProvideModelFactory;
import com.ixredex.app.views.address.selectaddress.SelectAddressModule_ProvidePresenterFactory;
import com.ixredex.app.views.address.selectaddress.SelectAddressModule_ProvideViewFactory;
import com.ixredex.app.views.address.selectaddress.delivery.DeliveryFragment;
import com.ixredex.app.views.address.selectaddress.delivery.DeliveryFragment_MembersInjector;
import com.ixredex.app.views.address.selectaddress.pickup.PickUpFragment;
import com.ixredex.app.views.cart.CartActivity;
import com.ixredex.app.views.cart.CartActivity_MembersInjector;
import com.ixredex.app.views.cart.CartModule;
import com.ixredex.app.views.cart.CartModule_ProvideApiFactory;
import com.ixredex.app.views.cart.CartModule_ProvideInteractorFactory;
import com.ixredex.app.views.cart.CartModule_ProvidePresenterFactory;
import com.ixredex.app.views.cart.CartModule_ProvideViewFactory;
import com.ixredex.app.views.checkout.CheckoutActivity;
import com.ixredex.app.views.checkout.CheckoutActivityMembersInjector;
import com.ixredex.app.views.checkout.CheckoutInteractorFactory;
import com.ixredex.app.views.checkout.CheckoutModule;
import com.ixredex.app.views.checkout.CheckoutPresenterFactory;
import com.ixredex.app.views.checkout.CheckoutViewFactory;
import com.ixredex.app.views.contactus.ContactUsActivity;
import com.ixredex.app.views.contactus.ContactUsActivity_MembersInjector;
import com.ixredex.app.views.coupon.CouponActivity;
import com.ixredex.app.views.coupon.CouponActivity_MembersInjector;
import com.ixredex.app.views.coupon.CouponModule;
import com.ixredex.app.views.coupon.CouponModule_ProvideInteractorFactory;
import com.ixredex.app.views.coupon.CouponModule_ProvidePresenterFactory;
import com.ixredex.app.views.coupon.CouponModule_ProvideViewFactory;
import com.ixredex.app.views.deals.DealsActivity;
import com.ixredex.app.views.deals.DealsActivity_MembersInjector;
import com.ixredex.app.views.dishscore.DishScoreActivity;
import com.ixredex.app.views.dishscore.DishScoreActivity_MembersInjector;
import com.ixredex.app.views.dishscore.DishScoreStepOneModule;
import com.ixredex.app.views.dishscore.DishScoreStepTwoModule;
import com.ixredex.app.views.dishscore.orderfeedback.DishScoreStepOneFragment;
import com.ixredex.app.views.dishscore.orderfeedback.DishScoreStepOneFragmentMembersInjector;
import com.ixredex.app.views.dishscore.rateitems.DishScoreStepTwoFragment;
import com.ixredex.app.views.dishscore.rateitems.DishScoreStepTwoFragmentMembersInjector;
import com.ixredex.app.views.forgotemail.ForgotEmailActivity;
import com.ixredex.app.views.forgotemail.ForgotEmailActivity_MembersInjector;
import com.ixredex.app.views.forgotpassword.ForgotPasswordActivity;
import com.ixredex.app.views.forgotpassword.ForgotPasswordActivity_MembersInjector;
import com.ixredex.app.views.home.HomeActivity;
import com.ixredex.app.views.home.HomeActivity_MembersInjector;
import com.ixredex.app.views.information.InformationActivity;
import com.ixredex.app.views.information.InformationActivity_MembersInjector;
import com.ixredex.app.views.instructions.InstructionsActivity;
import com.ixredex.app.views.instructions.InstructionsActivityMembersInjector;
import com.ixredex.app.views.instructions.InstructionsModule;
import com.ixredex.app.views.instructions.InstructionsPresenterFactory;
import com.ixredex.app.views.instructions.InstructionsRepositoryFactory;
import com.ixredex.app.views.instructions.InstructionsViewFactory;
import com.ixredex.app.views.login.LoginActivity;
import com.ixredex.app.views.login.LoginActivity_MembersInjector;
import com.ixredex.app.views.menuhome.MenuHomeActivity;
import com.ixredex.app.views.menuhome.MenuHomeActivity_MembersInjector;
import com.ixredex.app.views.menuhome.MenuHomeFragmentModule;
import com.ixredex.app.views.menuhome.MenuHomeModule;
import com.ixredex.app.views.menuhome.MenuHomeModule_ProvideDataStoreFactory;
import com.ixredex.app.views.menuhome.MenuHomeModule_ProvideInteractorFactory;
import com.ixredex.app.views.menuhome.MenuHomeModule_ProvidePresenterFactory;
import com.ixredex.app.views.menuhome.MenuHomeModule_ProvideViewFactory;
import com.ixredex.app.views.menuhome.SlidingMenuFragmentModule;
import com.ixredex.app.views.menuhome.menu.MenuHomeFragment;
import com.ixredex.app.views.menuhome.menu.MenuHomeFragment_MembersInjector;
import com.ixredex.app.views.menuhome.slidingmenu.MenuPresenterFactory;
import com.ixredex.app.views.menuhome.slidingmenu.MenuViewFactory;
import com.ixredex.app.views.menuhome.slidingmenu.SlidingMenuFragment;
import com.ixredex.app.views.menuhome.slidingmenu.SlidingMenuFragment_MembersInjector;
import com.ixredex.app.views.menuhome.slidingmenu.SlidingMenuModule;
import com.ixredex.app.views.menuhomedetails.MenuHomeDetailsActivity;
import com.ixredex.app.views.menuhomedetails.MenuHomeDetailsActivity_MembersInjector;
import com.ixredex.app.views.menuhomedetails.MenuHomeDetailsModule;
import com.ixredex.app.views.menuhomedetails.MenuHomeDetailsModule_PresenterFactory;
import com.ixredex.app.views.menuhomedetails.MenuHomeDetailsModule_ViewFactory;
import com.ixredex.app.views.menuhomedetails.MenuHomeDetailsSubcomponentModule;
import com.ixredex.app.views.menuhomedetails.itemdetails.MenuHomeDetailsFragment;
import com.ixredex.app.views.menuhomedetails.itemdetails.MenuHomeDetailsFragment_MembersInjector;
import com.ixredex.app.views.orderhistory.OrderHistoryActivity;
import com.ixredex.app.views.orderhistory.OrderHistoryActivity_MembersInjector;
import com.ixredex.app.views.payments.CreateCreditCardActivity;
import com.ixredex.app.views.payments.CreateCreditCardActivity_MembersInjector;
import com.ixredex.app.views.payments.PaymentCardListActivity;
import com.ixredex.app.views.payments.PaymentCardListActivity_MembersInjector;
import com.ixredex.app.views.referafriend.ReferAFriendActivity;
import com.ixredex.app.views.referafriend.ReferAFriendActivityMembersInjector;
import com.ixredex.app.views.registration.RegistrationActivity;
import com.ixredex.app.views.registration.RegistrationActivityMembersInjector;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivity;
import com.ixredex.app.views.singleorder.activeorder.ActiveOrderActivity_MembersInjector;
import com.ixredex.app.views.singleorder.activeorder.OrderReceiptFragmentModule;
import com.ixredex.app.views.singleorder.activeorder.OrderTrackingFragmentModule;
import com.ixredex.app.views.singleorder.activeorder.orderreceipt.OrderReceiptFragment;
import com.ixredex.app.views.singleorder.activeorder.orderreceipt.OrderReceiptFragment_MembersInjector;
import com.ixredex.app.views.singleorder.activeorder.ordertracking.OrderTrackingFragment;
import com.ixredex.app.views.singleorder.activeorder.ordertracking.OrderTrackingFragment_MembersInjector;
import com.ixredex.app.views.singleorder.pastorder.PastOrderActivity;
import com.ixredex.app.views.singleorder.pastorder.PastOrderActivity_MembersInjector;
import com.ixredex.app.views.singleorder.starship.StarshipControlActivity;
import com.ixredex.app.views.singleorder.starship.StarshipControlActivity_MembersInjector;
import com.ixredex.app.views.splash.SplashActivity;
import com.ixredex.app.views.splash.SplashActivity_MembersInjector;
import com.ixredex.app.views.upsell.UpsellActivity;
import com.ixredex.app.views.upsell.UpsellActivity_MembersInjector;
import com.ixredex.app.views.upsell.UpsellModule;
import com.ixredex.app.views.upsell.UpsellModule_ProvidePresenterFactory;
import com.ixredex.app.views.upsell.UpsellModule_ProvideViewFactory;
import com.ixredex.app.views.useraccount.UserAccountActivity;
import com.ixredex.app.views.useraccount.UserAccountActivity_MembersInjector;
import com.ixredex.app.views.useraccountdetails.UserAccountDetailsActivity;
import com.ixredex.app.views.useraccountdetails.UserAccountDetailsActivity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Top-level component. The constructor fills every provider field, then inject(ZumeApp) publishes
 * the activity builders to the application. The inner subcomponent and builder classes are
 * non-static, so each one reaches the five shared provider fields through this outer instance
 * rather than holding copies. All subcomponents made from one component therefore see the same
 * cached AppPreferences, Context, AnalyticsTracker, MixpanelTracker and ShoppingCart objects.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * First of thirty builder providers, one per activity class registered in inject(ZumeApp). Each
   * is an anonymous Provider whose get() returns a brand-new builder. A builder stores the
   * activity seeded into it, so if two activities shared one builder, the second seed would
   * overwrite the first. In the shown code these private fields are read only when inject(ZumeApp)
   * builds its map.
   */
  private Provider<ActiveOrderBindingModule.ActiveOrderSubcomponent.ActiveOrderSubcomponentBuilder> activeOrderBuilderProvider;

  private Provider<AddingAddressStepOneBindingModule.AddingAddressStepOneSubcomponent.AddingAddressStepOneSubcomponentBuilder> addingAddressStepOneBuilderProvider;

  private Provider<AddingAddressStepTwoBindingModule.AddingAddressStepTwoSubcomponent.AddingAddressStepTwoSubcomponentBuilder> addingAddressStepTwoBuilderProvider;

  private Provider<CartBindingModule.CartSubcomponent.CartSubcomponentBuilder> cartBuilderProvider;

  private Provider<CheckoutBindingModule.CheckoutSubcomponent.CheckoutSubcomponentBuilder> checkoutBuilderProvider;

  private Provider<ContactUsBindingModule.ContactUsSubcomponent.ContactUsSubcomponentBuilder> contactUsBuilderProvider;

  private Provider<CouponBindingModule.CouponSubcomponent.CouponSubcomponentBuilder> couponBuilderProvider;

  private Provider<CreateCreditCardBindingModule.CreateCreditCardSubcomponent.CreateCreditCardSubcomponentBuilder> createCreditCardBuilderProvider;

  private Provider<DealsBindingModule.DealsSubcomponent.DealsSubcomponentBuilder> dealsBuilderProvider;

  private Provider<DishScoreBindingModule.DishScoreSubcomponent.DishScoreSubcomponentBuilder> dishScoreBuilderProvider;

  private Provider<ForgotEmailBindingModule.ForgotEmailSubcomponent.ForgotEmailSubcomponentBuilder> forgotEmailBuilderProvider;

  private Provider<ForgotPasswordBindingModule.ForgotPasswordSubcomponent.ForgotPasswordSubcomponentBuilder> forgotPasswordBuilderProvider;

  private Provider<HomeBindingModule.HomeSubcomponent.HomeSubcomponentBuilder> homeBuilderProvider;

  private Provider<InformationBindingModule.InformationSubcomponent.InformationSubcomponentBuilder> informationBuilderProvider;

  private Provider<InitialAddingAddressBindingModule.InitialAddingAddressSubcomponent.InitialAddingAddressSubcomponentBuilder> initialAddingAddressBuilderProvider;

  private Provider<InstructionsBindingModule.InstructionsSubcomponent.InstructionsSubcomponentBuilder> instructionsBuilderProvider;

  private Provider<LoginBindingModule.LoginSubcomponent.LoginSubcomponentBuilder> loginBuilderProvider;

  private Provider<MenuHomeBindingModule.MenuHomeSubcomponent.MenuHomeSubcomponentBuilder> menuHomeBuilderProvider;

  private Provider<MenuHomeDetailsBindingModule.MenuHomeDetailsSubcomponent.MenuHomeDetailsSubcomponentBuilder> menuHomeDetailsBuilderProvider;

  private Provider<OrderHistoryBindingModule.OrderHistorySubcomponent.OrderHistorySubcomponentBuilder> orderHistoryBuilderProvider;

  private Provider<PastOrderBindingModule.PastOrderSubcomponent.PastOrderSubcomponentBuilder> pastOrderBuilderProvider;

  private Provider<PaymentCardListBindingModule.PaymentCardListSubcomponent.PaymentCardListSubcomponentBuilder> paymentCardListBuilderProvider;

  private Provider<ReferAFriendBindingModule.ReferAFriendSubcomponent.ReferAFriendSubcomponentBuilder> referAFriendBuilderProvider;

  private Provider<RegistrationBindingModule.RegistrationSubcomponent.RegistrationSubcomponentBuilder> registrationBuilderProvider;

  /**
   * The SelectAddress entry leads to a subcomponent that keeps its own DeliveryFragment and
   * PickUpFragment builder providers. Those are created once per subcomponent, not once per
   * component.
   */
  private Provider<SelectAddressBindingModule.SelectAddressSubcomponent.SelectAddressSubcomponentBuilder> selectAddressBuilderProvider;

  private Provider<SplashBindingModule.SplashSubcomponent.SplashSubcomponentBuilder> splashBuilderProvider;

  private Provider<StarshipControlBindingModule.StarshipControlSubcomponent.StarshipControlSubcomponentBuilder> starshipControlBuilderProvider;

  private Provider<UpsellBindingModule.UpsellSubcomponent.UpsellSubcomponentBuilder> upsellBuilderProvider;

  private Provider<UserAccountBindingModule.UserAccountSubcomponent.UserAccountSubcomponentBuilder> userAccountBuilderProvider;

  private Provider<UserAccountDetailsBindingModule.UserAccountDetailsSubcomponent.UserAccountDetailsSubcomponentBuilder> userAccountDetailsBuilderProvider;

  /**
   * Cached AppPreferences, passed to more screens and fragments than any other shared service. It
   * is also the sole input of the ShoppingCart provider, so it must be assigned before
   * provideSettingsProvider in initialize.
   */
  Provider<AppPreferences> provideAppSessionProvider;

  /**
   * Cached Context from the AppModule. It feeds the AnalyticsTracker and MixpanelTracker factories
   * and many per-screen factories: models, interactors, a repository, a location source and a cart
   * API. It is also set directly on several fragments, for example through SlidingMenuFragment's
   * injectContext and OrderReceiptFragment's setContext.
   */
  Provider<Context> provideContextProvider;

  /**
   * Cached AnalyticsTracker made by EventTrackerFactory from the AppModule and the Context
   * provider. Most subcomponents hand this one instance to their target under differing injector
   * names, such as injectErrorLogger, injectLogger, injectErrorDisplayer or setSettings.
   */
  Provider<AnalyticsTracker> provideErrorLoggerProvider;

  /**
   * Cached MixpanelTracker made by AnalyticsHelperFactory from the AppModule and the Context
   * provider. Screens receive it under names such as injectMixpanelTracker, injectAnalytics,
   * injectEventTracker or injectProductTracker.
   */
  Provider<MixpanelTracker> provideMixpanelProvider;

  /**
   * Cached ShoppingCart built from the AppPreferences provider. It is created once per component,
   * so the Cart, Checkout, MenuHome and MenuHomeDetails wiring all receive one and the same cart
   * object.
   */
  Provider<ShoppingCart> provideSettingsProvider;

  /**
   * Package-private constructor taking an AppComponentBuilder. All provider wiring happens here
   * exactly once, so the component is ready to inject as soon as it is constructed. Every later
   * inject call relies on these fields already being non-null.
   */
  AppComponentImpl(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Assigns every provider field in one pass. The thirty builder providers are plain anonymous
   * classes with no caching. The five shared services are wrapped in DoubleCheck, which creates
   * the value on the first get() and returns that same value afterwards, with locking so
   * concurrent first calls still yield one object. Their order matters: later factories are handed
   * earlier provider fields, and a field read before its assignment is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // The activity builder providers depend neither on each other nor on the shared services, so
    // their relative order here does not matter. The builders reach shared services only later,
    // inside the inject methods of the subcomponents they build.
    this.activeOrderBuilderProvider =
        new Provider<ActiveOrderBindingModule.ActiveOrderSubcomponent.ActiveOrderSubcomponentBuilder>() {
          @Override
          public ActiveOrderBindingModule.ActiveOrderSubcomponent.ActiveOrderSubcomponentBuilder get() {
            return new ActiveOrderBuilder();
          }
        };

    this.addingAddressStepOneBuilderProvider =
        new Provider<AddingAddressStepOneBindingModule.AddingAddressStepOneSubcomponent.AddingAddressStepOneSubcomponentBuilder>() {
          @Override
          public AddingAddressStepOneBindingModule.AddingAddressStepOneSubcomponent.AddingAddressStepOneSubcomponentBuilder get() {
            return new AddingAddressStepOneBuilder();
          }
        };

    this.addingAddressStepTwoBuilderProvider =
        new Provider<AddingAddressStepTwoBindingModule.AddingAddressStepTwoSubcomponent.AddingAddressStepTwoSubcomponentBuilder>() {
          @Override
          public AddingAddressStepTwoBindingModule.AddingAddressStepTwoSubcomponent.AddingAddressStepTwoSubcomponentBuilder get() {
            return new AddingAddressStepTwoBuilder();
          }
        };

    // CartBuilder is one of nine activity builders that also carry a module and create a default
    // in build() when none is set. The others are Checkout, Coupon, InitialAddingAddress,
    // Instructions, MenuHome, MenuHomeDetails, SelectAddress and Upsell. The remaining builders
    // hold only the seeded activity.
    this.cartBuilderProvider =
        new Provider<CartBindingModule.CartSubcomponent.CartSubcomponentBuilder>() {
          @Override
          public CartBindingModule.CartSubcomponent.CartSubcomponentBuilder get() {
            return new CartBuilder();
          }
        };

    this.checkoutBuilderProvider =
        new Provider<CheckoutBindingModule.CheckoutSubcomponent.CheckoutSubcomponentBuilder>() {
          @Override
          public CheckoutBindingModule.CheckoutSubcomponent.CheckoutSubcomponentBuilder get() {
            return new CheckoutBuilder();
          }
        };

    this.contactUsBuilderProvider =
        new Provider<ContactUsBindingModule.ContactUsSubcomponent.ContactUsSubcomponentBuilder>() {
          @Override
          public ContactUsBindingModule.ContactUsSubcomponent.ContactUsSubcomponentBuilder get() {
            return new ContactUsBuilder();
          }
        };

    this.couponBuilderProvider =
        new Provider<CouponBindingModule.CouponSubcomponent.CouponSubcomponentBuilder>() {
          @Override
          public CouponBindingModule.CouponSubcomponent.CouponSubcomponentBuilder get() {
            return new CouponBuilder();
          }
        };

    this.createCreditCardBuilderProvider =
        new Provider<CreateCreditCardBindingModule.CreateCreditCardSubcomponent.CreateCreditCardSubcomponentBuilder>() {
          @Override
          public CreateCreditCardBindingModule.CreateCreditCardSubcomponent.CreateCreditCardSubcomponentBuilder
              get() {
            return new CreateCreditCardBuilder();
          }
        };

    this.dealsBuilderProvider =
        new Provider<DealsBindingModule.DealsSubcomponent.DealsSubcomponentBuilder>() {
          @Override
          public DealsBindingModule.DealsSubcomponent.DealsSubcomponentBuilder get() {
            return new DealsBuilder();
          }
        };

    // DishScore, ActiveOrder, MenuHome, MenuHomeDetails and SelectAddress are the five activity
    // builders whose subcomponents install a fragment dispatching injector of their own. Adding a
    // fragment to one of those screens means changing that subcomponent, not this list.
    this.dishScoreBuilderProvider =
        new Provider<DishScoreBindingModule.DishScoreSubcomponent.DishScoreSubcomponentBuilder>() {
          @Override
          public DishScoreBindingModule.DishScoreSubcomponent.DishScoreSubcomponentBuilder get() {
            return new DishScoreBuilder();
          }
        };

    this.forgotEmailBuilderProvider =
        new Provider<ForgotEmailBindingModule.ForgotEmailSubcomponent.ForgotEmailSubcomponentBuilder>() {
          @Override
          public ForgotEmailBindingModule.ForgotEmailSubcomponent.ForgotEmailSubcomponentBuilder
              get() {
            return new ForgotEmailBuilder();
          }
        };

    this.forgotPasswordBuilderProvider =
        new Provider<ForgotPasswordBindingModule.ForgotPasswordSubcomponent.ForgotPasswordSubcomponentBuilder>() {
          @Override
          public ForgotPasswordBindingModule.ForgotPasswordSubcomponent.ForgotPasswordSubcomponentBuilder
              get() {
            return new ForgotPasswordBuilder();
          }
        };

    this.homeBuilderProvider =
        new Provider<HomeBindingModule.HomeSubcomponent.HomeSubcomponentBuilder>() {
          @Override
          public HomeBindingModule.HomeSubcomponent.HomeSubcomponentBuilder get() {
            return new HomeBuilder();
          }
        };

    this.informationBuilderProvider =
        new Provider<InformationBindingModule.InformationSubcomponent.InformationSubcomponentBuilder>() {
          @Override
          public InformationBindingModule.InformationSubcomponent.InformationSubcomponentBuilder
              get() {
            return new InformationBuilder();
          }
        };

    this.initialAddingAddressBuilderProvider =
        new Provider<InitialAddingAddressBindingModule.InitialAddingAddressSubcomponent.InitialAddingAddressSubcomponentBuilder>() {
          @Override
          public InitialAddingAddressBindingModule.InitialAddingAddressSubcomponent.InitialAddingAddressSubcomponentBuilder
              get() {
            return new InitialAddingAddressBuilder();
          }
        };

    this.instructionsBuilderProvider =
        new Provider<InstructionsBindingModule.InstructionsSubcomponent.InstructionsSubcomponentBuilder>() {
          @Override
          public InstructionsBindingModule.InstructionsSubcomponent.InstructionsSubcomponentBuilder
              get() {
            return new InstructionsBuilder();
          }
        };

    this.loginBuilderProvider =
        new Provider<LoginBindingModule.LoginSubcomponent.LoginSubcomponentBuilder>() {
          @Override
          public LoginBindingModule.LoginSubcomponent.LoginSubcomponentBuilder get() {
            return new LoginBuilder();
          }
        };

    this.menuHomeBuilderProvider =
        new Provider<MenuHomeBindingModule.MenuHomeSubcomponent.MenuHomeSubcomponentBuilder>() {
          @Override
          public MenuHomeBindingModule.MenuHomeSubcomponent.MenuHomeSubcomponentBuilder get() {
            return new MenuHomeBuilder();
          }
        };

    // Like every provider in this method, this one does not cache. Each dispatch for a
    // MenuHomeDetailsActivity therefore gets a new builder, a new MenuHomeDetailsModule and a new
    // subcomponent with its own fragment builder provider.
    this.menuHomeDetailsBuilderProvider =
        new Provider<MenuHomeDetailsBindingModule.MenuHomeDetailsSubcomponent.MenuHomeDetailsSubcomponentBuilder>() {
          @Override
          public MenuHomeDetailsBindingModule.MenuHomeDetailsSubcomponent
                  .MenuHomeDetailsSubcomponentBuilder
              get() {
            return new MenuHomeDetailsBuilder();
          }
        };

    this.orderHistoryBuilderProvider =
        new Provider<OrderHistoryBindingModule.OrderHistorySubcomponent.OrderHistorySubcomponentBuilder>() {
          @Override
          public OrderHistoryBindingModule.OrderHistorySubcomponent.OrderHistorySubcomponentBuilder
              get() {
            return new OrderHistoryBuilder();
          }
        };

    this.pastOrderBuilderProvider =
        new Provider<PastOrderBindingModule.PastOrderSubcomponent.PastOrderSubcomponentBuilder>() {
          @Override
          public PastOrderBindingModule.PastOrderSubcomponent.PastOrderSubcomponentBuilder get() {
            return new PastOrderBuilder();
          }
        };

    this.paymentCardListBuilderProvider =
        new Provider<PaymentCardListBindingModule.PaymentCardListSubcomponent.PaymentCardListSubcomponentBuilder>() {
          @Override
          public PaymentCardListBindingModule.PaymentCardListSubcomponent
                  .PaymentCardListSubcomponentBuilder
              get() {
            return new PaymentCardListBuilder();
          }
        };

    this.referAFriendBuilderProvider =
        new Provider<ReferAFriendBindingModule.ReferAFriendSubcomponent.ReferAFriendSubcomponentBuilder>() {
          @Override
          public ReferAFriendBindingModule.ReferAFriendSubcomponent.ReferAFriendSubcomponentBuilder
              get() {
            return new ReferAFriendBuilder();
          }
        };

    this.registrationBuilderProvider =
        new Provider<RegistrationBindingModule.RegistrationSubcomponent.RegistrationSubcomponentBuilder>() {
          @Override
          public RegistrationBindingModule.RegistrationSubcomponent.RegistrationSubcomponentBuilder
              get() {
            return new RegistrationBuilder();
          }
        };

    // The SelectAddress builder carries a module, and its subcomponent additionally owns two
    // fragment builder providers. One get() here leads to that whole chain of new objects once
    // build() runs.
    this.selectAddressBuilderProvider =
        new Provider<SelectAddressBindingModule.SelectAddressSubcomponent.SelectAddressSubcomponentBuilder>() {
          @Override
          public SelectAddressBindingModule.SelectAddressSubcomponent.SelectAddressSubcomponentBuilder
              get() {
            return new SelectAddressBuilder();
          }
        };

    this.splashBuilderProvider =
        new Provider<SplashBindingModule.SplashSubcomponent.SplashSubcomponentBuilder>() {
          @Override
          public SplashBindingModule.SplashSubcomponent.SplashSubcomponentBuilder get() {
            return new SplashBuilder();
          }
        };

    this.starshipControlBuilderProvider =
        new Provider<StarshipControlBindingModule.StarshipControlSubcomponent.StarshipControlSubcomponentBuilder>() {
          @Override
          public StarshipControlBindingModule.StarshipControlSubcomponent
                  .StarshipControlSubcomponentBuilder
              get() {
            return new StarshipControlBuilder();
          }
        };

    this.upsellBuilderProvider =
        new Provider<UpsellBindingModule.UpsellSubcomponent.UpsellSubcomponentBuilder>() {
          @Override
          public UpsellBindingModule.UpsellSubcomponent.UpsellSubcomponentBuilder get() {
            return new UpsellBuilder();
          }
        };

    this.userAccountBuilderProvider =
        new Provider<UserAccountBindingModule.UserAccountSubcomponent.UserAccountSubcomponentBuilder>() {
          @Override
          public UserAccountBindingModule.UserAccountSubcomponent.UserAccountSubcomponentBuilder
              get() {
            return new UserAccountBuilder();
          }
        };

    this.userAccountDetailsBuilderProvider =
        new Provider<UserAccountDetailsBindingModule.UserAccountDetailsSubcomponent.UserAccountDetailsSubcomponentBuilder>() {
          @Override
          public UserAccountDetailsBindingModule.UserAccountDetailsSubcomponent
                  .UserAccountDetailsSubcomponentBuilder
              get() {
            return new UserAccountDetailsBuilder();
          }
        };

    // Application-wide singletons, each created once and cached.
    this.provideAppSessionProvider =
        DoubleCheck.provider(SessionStoreFactory.create(builder.appModule));

    // Context is assigned before the two tracker providers below because both of their factories
    // receive provideContextProvider. If this line moved after them, they would be handed a null
    // field.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // The factory receives the Context provider itself rather than a resolved Context. DoubleCheck
    // then builds the tracker on its first get() and returns that same object on every later
    // get().
    this.provideErrorLoggerProvider =
        DoubleCheck.provider(EventTrackerFactory.create(builder.appModule, provideContextProvider));

    // Same shape as the AnalyticsTracker provider, with AnalyticsHelperFactory producing a
    // MixpanelTracker. The two trackers are separate cached objects that share only the AppModule
    // and the Context provider.
    this.provideMixpanelProvider =
        DoubleCheck.provider(AnalyticsHelperFactory.create(builder.appModule, provideContextProvider));

    // Must follow the AppPreferences assignment, since ShoppingCartFactory is given that provider.
    // The DoubleCheck wrapper is what makes one ShoppingCart per component rather than one per
    // injection, and so keeps cart, checkout and menu screens on the same cart object.
    this.provideSettingsProvider =
        DoubleCheck.provider(ShoppingCartFactory.create(provideAppSessionProvider));
  }

  @Override
  public void inject(ZumeApp app) {
    ZumeApp_MembersInjector.injectActivityInjector(app,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) ImmutableMap.builder().put(ActiveOrderActivity.class, activeOrderBuilderProvider)
            .put(AddingAddressStepOneActivity.class, addingAddressStepOneBuilderProvider)
            .put(AddingAddressStepTwoActivity.class, addingAddressStepTwoBuilderProvider)
            .put(CartActivity.class, cartBuilderProvider)
            .put(CheckoutActivity.class, checkoutBuilderProvider)
            .put(ContactUsActivity.class, contactUsBuilderProvider)
            .put(CouponActivity.class, couponBuilderProvider)
            .put(CreateCreditCardActivity.class, createCreditCardBuilderProvider)
            .put(DealsActivity.class, dealsBuilderProvider)
            .put(DishScoreActivity.class, dishScoreBuilderProvider)
            .put(ForgotEmailActivity.class, forgotEmailBuilderProvider)
            .put(ForgotPasswordActivity.class, forgotPasswordBuilderProvider)
            .put(HomeActivity.class, homeBuilderProvider)
            .put(InformationActivity.class, informationBuilderProvider)
            .put(InitialAddingAddressActivity.class, initialAddingAddressBuilderProvider)
            .put(InstructionsActivity.class, instructionsBuilderProvider)
            .put(LoginActivity.class, loginBuilderProvider)
            .put(MenuHomeActivity.class, menuHomeBuilderProvider)
            .put(MenuHomeDetailsActivity.class, menuHomeDetailsBuilderProvider)
            .put(OrderHistoryActivity.class, orderHistoryBuilderProvider)
            .put(PastOrderActivity.class, pastOrderBuilderProvider)
            .put(PaymentCardListActivity.class, paymentCardListBuilderProvider)
            .put(ReferAFriendActivity.class, referAFriendBuilderProvider)
            .put(RegistrationActivity.class, registrationBuilderProvider)
            .put(SelectAddressActivity.class, selectAddressBuilderProvider)
            .put(SplashActivity.class, splashBuilderProvider)
            .put(StarshipControlActivity.class, starshipControlBuilderProvider)
            .put(UpsellActivity.class, upsellBuilderProvider)
            .put(UserAccountActivity.class, userAccountBuilderProvider)
            .put(UserAccountDetailsActivity.class, userAccountDetailsBuilderProvider)
            .build()));
    // If nothing requested them earlier, these get() calls are where the cached AppPreferences and
    // AnalyticsTracker are first created. The application then holds the same instances that later
    // screens receive.
    ZumeApp_MembersInjector.injectPreferences(app, provideAppSessionProvider.get());
    ZumeApp_MembersInjector.injectAnalyticsTracker(app, provideErrorLoggerProvider.get());
  }

  /**
   * Subcomponent for UserAccountDetailsActivity that keeps no state of its own. The builder checks
   * that an activity was seeded, but inject works on whatever instance it is given. In the
   * dispatching flow, that is the activity just seeded.
   */
  final class UserAccountDetailsSubcomponentImpl
      implements UserAccountDetailsBindingModule.UserAccountDetailsSubcomponent {
    private UserAccountDetailsSubcomponentImpl() {}

    @Override
    public void inject(UserAccountDetailsActivity instance) {
      // AppPreferences is set before the tracker, though both come from cached providers and
      // neither get() depends on the other.
      UserAccountDetailsActivity_MembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
      UserAccountDetailsActivity_MembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
    }
  }

  /**
   * Contract shared by all screen builders in this component: seedInstance stores the target, and
   * build() validates it and returns a subcomponent. Each dispatch uses a fresh builder, because
   * its provider hands out a new one on every get().
   */
  final class UserAccountDetailsBuilder
      extends UserAccountDetailsBindingModule.UserAccountDetailsSubcomponent
          .UserAccountDetailsSubcomponentBuilder {
    private UserAccountDetailsActivity instance;

    private UserAccountDetailsBuilder() {}

    @Override
    public void seedInstance(UserAccountDetailsActivity instance) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null, so a null
      // activity is rejected here and never reaches build().
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<UserAccountDetailsActivity> build() {
      // Only a builder that was never seeded reaches this branch. For example, calling build() on
      // a fresh builder throws IllegalStateException whose message is the activity's canonical
      // class name followed by " must be set".
      if (instance == null) {
        throw new IllegalStateException(
            UserAccountDetailsActivity.class.getCanonicalName() + " must be set");
      }
      // A new subcomponent is returned on each build. It takes no arguments because it needs
      // nothing from the builder once the seed has been checked.
      return new UserAccountDetailsSubcomponentImpl();
    }
  }

  /**
   * Same stateless shape as the details screen: the tracker and preferences come straight from the
   * outer cached providers on each inject call.
   */
  final class UserAccountSubcomponentImpl
      implements UserAccountBindingModule.UserAccountSubcomponent {
    private UserAccountSubcomponentImpl() {}

    @Override
    public void inject(UserAccountActivity instance) {
      UserAccountActivity_MembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
      UserAccountActivity_MembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
    }
  }

  final class UserAccountBuilder
      extends UserAccountBindingModule.UserAccountSubcomponent
          .UserAccountSubcomponentBuilder {
    private UserAccountActivity instance;

    private UserAccountBuilder() {}

    @Override
    public void seedInstance(UserAccountActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<UserAccountActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            UserAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new UserAccountSubcomponentImpl();
    }
  }

  /**
   * Unlike the stateless subcomponents, this one copies the builder's module and seeded activity,
   * because the view factory needs the activity as an argument.
   */
  final class UpsellSubcomponentImpl implements UpsellBindingModule.UpsellSubcomponent {
    private UpsellModule module;

    private UpsellActivity activity;

    private UpsellSubcomponentImpl(UpsellBuilder builder) {
      module = builder.module;
      activity = builder.instance;
    }

    @Override
    public void inject(UpsellActivity instance) {
      // Builds the dependency chain inside-out: the view comes from the module and the seeded
      // activity, and the presenter is built from the module and that view. Both are new objects
      // on every inject call. The AppPreferences passed next is, by contrast, the cached shared
      // instance.
      UpsellActivity_MembersInjector.injectPresenter(instance,
          UpsellModule_ProvidePresenterFactory.proxyProvidePresenter(module,
              UpsellModule_ProvideViewFactory.proxyProvideView(module, activity)));
      UpsellActivity_MembersInjector.injectAppSession(instance, provideAppSessionProvider.get());
    }
  }

  final class UpsellBuilder
      extends UpsellBindingModule.UpsellSubcomponent.UpsellSubcomponentBuilder {
    /**
     * Package-private so the subcomponent constructor can read it. It stays null until build()
     * supplies a default.
     */
    UpsellModule module;

    UpsellActivity instance;

    private UpsellBuilder() {}

    @Override
    public void seedInstance(UpsellActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<UpsellActivity> build() {
      // Defaults to a fresh UpsellModule when none has been set. This step runs even when the
      // instance check below then fails.
      if (module == null) {
        this.module = new UpsellModule();
      }
      if (instance == null) {
        throw new IllegalStateException(UpsellActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent copies module and instance out of this builder in its constructor. Later
      // changes to the builder therefore do not reach a subcomponent already built.
      return new UpsellSubcomponentImpl(this);
    }
  }

  final class StarshipControlSubcomponentImpl
      implements StarshipControlBindingModule.StarshipControlSubcomponent {
    private StarshipControlSubcomponentImpl() {}

    @Override
    public void inject(StarshipControlActivity instance) {
      // Only the cached AnalyticsTracker is set on this screen, through the injector method named
      // injectErrorLogger.
      StarshipControlActivity_MembersInjector.injectErrorLogger(instance, provideErrorLoggerProvider.get());
    }
  }

  final class StarshipControlBuilder
      extends StarshipControlBindingModule.StarshipControlSubcomponent
          .StarshipControlSubcomponentBuilder {
    private StarshipControlActivity instance;

    private StarshipControlBuilder() {}

    @Override
    public void seedInstance(StarshipControlActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<StarshipControlActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            StarshipControlActivity.class.getCanonicalName() + " must be set");
      }
      return new StarshipControlSubcomponentImpl();
    }
  }

  final class SplashSubcomponentImpl implements SplashBindingModule.SplashSubcomponent {
    private SplashSubcomponentImpl() {}

    @Override
    public void inject(SplashActivity instance) {
      // Splash receives all three of MixpanelTracker, AppPreferences and AnalyticsTracker. Each
      // get() returns the component-wide cached object, creating it first if this is the earliest
      // request.
      SplashActivity_MembersInjector.injectMixpanelTracker(instance, provideMixpanelProvider.get());
      SplashActivity_MembersInjector.injectAppSession(instance, provideAppSessionProvider.get());
      SplashActivity_MembersInjector.injectEventLogger(instance, provideErrorLoggerProvider.get());
    }
  }

  final class SplashBuilder
      extends SplashBindingModule.SplashSubcomponent.SplashSubcomponentBuilder {
    private SplashActivity instance;

    private SplashBuilder() {}

    @Override
    public void seedInstance(SplashActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<SplashActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl();
    }
  }

  /**
   * Subcomponent for the address selection screen. It keeps the module and seeded activity for its
   * presenter chain and owns two fragment builder providers, so each SelectAddressActivity
   * injection is backed by its own fragment wiring.
   */
  final class SelectAddressSubcomponentImpl
      implements SelectAddressBindingModule.SelectAddressSubcomponent {
    private SelectAddressModule module;

    private SelectAddressActivity activity;

    private Provider<DeliveryFragmentModule.DeliveryFragmentSubcomponent.DeliveryFragmentSubcomponentBuilder> deliveryFragmentBuilderProvider;

    private Provider<PickUpFragmentModule.PickUpFragmentSubcomponent.PickUpFragmentSubcomponentBuilder>
        pickUpFragmentBuilderProvider;

    private SelectAddressSubcomponentImpl(SelectAddressBuilder builder) {
      module = builder.module;
      activity = builder.instance;
      // The fragment builder providers are created in the constructor, after module and activity
      // are copied. Like the activity ones, they return a new builder on every get(). Their
      // builders are inner classes of this subcomponent, which lets them reach the outer
      // component's shared providers.
      this.deliveryFragmentBuilderProvider = new Provider<DeliveryFragmentModule.DeliveryFragmentSubcomponent.DeliveryFragmentSubcomponentBuilder>() {
        @Override public DeliveryFragmentModule.DeliveryFragmentSubcomponent.DeliveryFragmentSubcomponentBuilder get() {
          return new DeliveryFragmentBuilder();
        }
      };
      this.pickUpFragmentBuilderProvider = new Provider<PickUpFragmentModule.PickUpFragmentSubcomponent.PickUpFragmentSubcomponentBuilder>() {
        @Override public PickUpFragmentModule.PickUpFragmentSubcomponent.PickUpFragmentSubcomponentBuilder get() {
          return new PickUpFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(SelectAddressActivity instance) {
      SelectAddressActivity_MembersInjector.injectAnalytics(instance, provideMixpanelProvider.get());
      SelectAddressActivity_MembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
      SelectAddressActivity_MembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
      // The presenter receives a view built from the seeded activity, a model built from Context
      // and AppPreferences, and Context again. Both Context get() calls return the same cached
      // object, so model and presenter share one Context.
      SelectAddressActivity_MembersInjector.injectPresenter(instance,
          SelectAddressModule_ProvidePresenterFactory.providePresenter(module,
              SelectAddressModule_ProvideViewFactory.provideView(module, activity),
              SelectAddressModule_ProvideModelFactory.provideModel(module,
                  provideContextProvider.get(), provideAppSessionProvider.get()),
              provideContextProvider.get()));
      // Gives the activity a fragment injector that holds entries for DeliveryFragment and
      // PickUpFragment only. ImmutableMap.of throws IllegalArgumentException on duplicate keys, so
      // the two classes must stay distinct.
      SelectAddressActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) ImmutableMap.of(DeliveryFragment.class, deliveryFragmentBuilderProvider,
              PickUpFragment.class, pickUpFragmentBuilderProvider)));
    }

    final class PickUpFragmentSubcomponentImpl
        implements PickUpFragmentModule.PickUpFragmentSubcomponent {
      private PickUpFragmentSubcomponentImpl() {}

      @Override
      public void inject(PickUpFragment instance) {}
    }

    /**
     * Builder for PickUpFragment with the same seed-then-build contract as the activity builders.
     * A null seed fails in seedInstance, and a missing seed fails in build().
     */
    final class PickUpFragmentBuilder
        extends PickUpFragmentModule.PickUpFragmentSubcomponent.PickUpFragmentSubcomponentBuilder {
      private PickUpFragment instance;

      private PickUpFragmentBuilder() {}

      @Override
      public void seedInstance(PickUpFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<PickUpFragment> build() {
        if (instance == null) {
          throw new IllegalStateException(
              PickUpFragment.class.getCanonicalName() + " must be set");
        }
        return new PickUpFragmentSubcomponentImpl();
      }
    }

    final class DeliveryFragmentSubcomponentImpl
        implements DeliveryFragmentModule.DeliveryFragmentSubcomponent {
      private DeliveryFragmentSubcomponentImpl() {}

      @Override
      public void inject(DeliveryFragment instance) {
        // DeliveryFragment receives only the cached AppPreferences, through injectPrefs.
        DeliveryFragment_MembersInjector.injectPrefs(instance, provideAppSessionProvider.get());
      }
    }

    final class DeliveryFragmentBuilder
        extends DeliveryFragmentModule.DeliveryFragmentSubcomponent
            .DeliveryFragmentSubcomponentBuilder {
      private DeliveryFragment instance;

      private DeliveryFragmentBuilder() {}

      @Override
      public void seedInstance(DeliveryFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<DeliveryFragment> build() {
        if (instance == null) {
          throw new IllegalStateException(
              DeliveryFragment.class.getCanonicalName() + " must be set");
        }
        return new DeliveryFragmentSubcomponentImpl();
      }
    }
  }

  /**
   * Builder that carries a SelectAddressModule. A missing module is replaced by a default in
   * build(), but a missing activity still fails there with IllegalStateException.
   */
  final class SelectAddressBuilder
      extends SelectAddressBindingModule.SelectAddressSubcomponent
          .SelectAddressSubcomponentBuilder {
    SelectAddressModule module;

    SelectAddressActivity instance;

    private SelectAddressBuilder() {}

    @Override
    public void seedInstance(SelectAddressActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<SelectAddressActivity> build() {
      if (module == null) {
        this.module = new SelectAddressModule();
      }
      if (instance == null) {
        throw new IllegalStateException(
            SelectAddressActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectAddressSubcomponentImpl(this);
    }
  }

  final class RegistrationSubcomponentImpl
      implements RegistrationBindingModule.RegistrationSubcomponent {
    private RegistrationSubcomponentImpl() {}

    @Override
    public void inject(RegistrationActivity instance) {
      // A new FacebookAnalytics is made for each inject call and is not cached. Its session and
      // Context fields are set first, then injectInitSdk runs, so that step sees both values
      // already in place. The same four steps recur in the MenuHome, MenuHomeDetails, Checkout and
      // Cart subcomponents.
      FacebookAnalytics facebookAnalytics = FacebookAnalyticsFactory.newInstance();
      FacebookAnalyticsMembersInjector.injectSession(facebookAnalytics, provideAppSessionProvider.get());
      FacebookAnalyticsMembersInjector.injectContext(facebookAnalytics, provideContextProvider.get());
      FacebookAnalyticsMembersInjector.injectInitSdk(facebookAnalytics);
      // The activity receives the FacebookAnalytics object only after all three setup steps have
      // run on it. The three cached services follow.
      RegistrationActivityMembersInjector.injectFacebookAnalytics(instance, facebookAnalytics);
      RegistrationActivityMembersInjector.injectMixpanelTracker(instance, provideMixpanelProvider.get());
      RegistrationActivityMembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
      RegistrationActivityMembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
    }
  }

  final class RegistrationBuilder
      extends RegistrationBindingModule.RegistrationSubcomponent
          .RegistrationSubcomponentBuilder {
    private RegistrationActivity instance;

    private RegistrationBuilder() {}

    @Override
    public void seedInstance(RegistrationActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<RegistrationActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            RegistrationActivity.class.getCanonicalName() + " must be set");
      }
      return new RegistrationSubcomponentImpl();
    }
  }

  final class ReferAFriendSubcomponentImpl
      implements ReferAFriendBindingModule.ReferAFriendSubcomponent {
    private ReferAFriendSubcomponentImpl() {}

    @Override
    public void inject(ReferAFriendActivity instance) {
      // ReferAFriend gets AppPreferences, MixpanelTracker and AnalyticsTracker, all from the
      // shared cached providers. No per-screen objects are built for it.
      ReferAFriendActivityMembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
      ReferAFriendActivityMembersInjector.injectMixpanelTracker(instance, provideMixpanelProvider.get());
      ReferAFriendActivityMembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
    }
  }

  final class ReferAFriendBuilder
      extends ReferAFriendBindingModule.ReferAFriendSubcomponent
          .ReferAFriendSubcomponentBuilder {
    private ReferAFriendActivity instance;

    private ReferAFriendBuilder() {}

    @Override
    public void seedInstance(ReferAFriendActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<ReferAFriendActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            ReferAFriendActivity.class.getCanonicalName() + " must be set");
      }
      return new ReferAFriendSubcomponentImpl();
    }
  }

  final class PaymentCardListSubcomponentImpl
      implements PaymentCardListBindingModule.PaymentCardListSubcomponent {
    private PaymentCardListSubcomponentImpl() {}

    @Override
    public void inject(PaymentCardListActivity instance) {
      // PaymentCardList gets the same three shared services, under the names injectSession,
      // injectAnalytics and injectErrorLogger.
      PaymentCardListActivity_MembersInjector.injectSession(instance, provideAppSessionProvider.get());
      PaymentCardListActivity_MembersInjector.injectAnalytics(instance, provideMixpanelProvider.get());
      PaymentCardListActivity_MembersInjector.injectErrorLogger(instance, provideErrorLoggerProvider.get());
    }
  }

  final class PaymentCardListBuilder
      extends PaymentCardListBindingModule.PaymentCardListSubcomponent
          .PaymentCardListSubcomponentBuilder {
    private PaymentCardListActivity instance;

    private PaymentCardListBuilder() {}

    @Override
    public void seedInstance(PaymentCardListActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<PaymentCardListActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            PaymentCardListActivity.class.getCanonicalName() + " must be set");
      }
      return new PaymentCardListSubcomponentImpl();
    }
  }

  final class PastOrderSubcomponentImpl
      implements PastOrderBindingModule.PastOrderSubcomponent {
    private PastOrderSubcomponentImpl() {}

    @Override
    public void inject(PastOrderActivity instance) {
      // Only the cached AnalyticsTracker is set on this screen, via injectLogger.
      PastOrderActivity_MembersInjector.injectLogger(instance, provideErrorLoggerProvider.get());
    }
  }

  final class PastOrderBuilder
      extends PastOrderBindingModule.PastOrderSubcomponent
          .PastOrderSubcomponentBuilder {
    private PastOrderActivity instance;

    private PastOrderBuilder() {}

    @Override
    public void seedInstance(PastOrderActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<PastOrderActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            PastOrderActivity.class.getCanonicalName() + " must be set");
      }
      return new PastOrderSubcomponentImpl();
    }
  }

  final class OrderHistorySubcomponentImpl
      implements OrderHistoryBindingModule.OrderHistorySubcomponent {
    private OrderHistorySubcomponentImpl() {}

    @Override
    public void inject(OrderHistoryActivity instance) {
      // The slots named injectSessionManager and injectErrorDisplayer receive the cached
      // AppPreferences and AnalyticsTracker respectively.
      OrderHistoryActivity_MembersInjector.injectSessionManager(instance, provideAppSessionProvider.get());
      OrderHistoryActivity_MembersInjector.injectErrorDisplayer(instance, provideErrorLoggerProvider.get());
    }
  }

  final class OrderHistoryBuilder
      extends OrderHistoryBindingModule.OrderHistorySubcomponent
          .OrderHistorySubcomponentBuilder {
    private OrderHistoryActivity instance;

    private OrderHistoryBuilder() {}

    @Override
    public void seedInstance(OrderHistoryActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<OrderHistoryActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            OrderHistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new OrderHistorySubcomponentImpl();
    }
  }

  /**
   * Subcomponent for MenuHomeDetailsActivity. It keeps the module and seeded activity for its
   * presenter and owns the provider of builders for MenuHomeDetailsFragment.
   */
  final class MenuHomeDetailsSubcomponentImpl
      implements MenuHomeDetailsBindingModule.MenuHomeDetailsSubcomponent {
    private MenuHomeDetailsModule module;

    private MenuHomeDetailsActivity activity;

    /**
     * This nested builder type is named ItemDetailsSubcomponent.Builder. It is registered under
     * MenuHomeDetailsFragment in inject below.
     */
    private Provider<MenuHomeDetailsSubcomponentModule.ItemDetailsSubcomponent.Builder> itemDetailsBuilderProvider;

    private MenuHomeDetailsSubcomponentImpl(MenuHomeDetailsBuilder builder) {
      module = builder.module;
      activity = builder.instance;
      this.itemDetailsBuilderProvider = new Provider<
              MenuHomeDetailsSubcomponentModule.ItemDetailsSubcomponent.Builder>() {
        @Override public MenuHomeDetailsSubcomponentModule.ItemDetailsSubcomponent.Builder get() {
          return new ItemDetailsBuilder();
        }
      };
    }

    @Override
    public void inject(MenuHomeDetailsActivity instance) {
      // The presenter is built from a new view over the seeded activity and the shared
      // ShoppingCart. That is the same cart object the cart, checkout and menu home wiring
      // receive.
      MenuHomeDetailsActivity_MembersInjector.injectPresenter(instance,
          MenuHomeDetailsModule_PresenterFactory.providePresenter(module,
              MenuHomeDetailsModule_ViewFactory.provideView(module, activity), provideSettingsProvider.get()));
      FacebookAnalytics facebookAnalytics = FacebookAnalyticsFactory.newInstance();
      FacebookAnalyticsMembersInjector.injectSession(facebookAnalytics, provideAppSessionProvider.get());
      FacebookAnalyticsMembersInjector.injectContext(facebookAnalytics, provideContextProvider.get());
      FacebookAnalyticsMembersInjector.injectInitSdk(facebookAnalytics);
      MenuHomeDetailsActivity_MembersInjector.injectTracker(instance, facebookAnalytics);
      MenuHomeDetailsActivity_MembersInjector.injectProductTracker(instance, provideMixpanelProvider.get());
      MenuHomeDetailsActivity_MembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
      MenuHomeDetailsActivity_MembersInjector.injectSession(instance, provideAppSessionProvider.get());
      // Single-entry fragment injector: only MenuHomeDetailsFragment can be dispatched through it,
      // using the item details builder provider.
      MenuHomeDetailsActivity_MembersInjector.injectSupertypeInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) ImmutableMap.of(MenuHomeDetailsFragment.class, itemDetailsBuilderProvider)));
    }

    final class ItemDetailsSubcomponentImpl
        implements MenuHomeDetailsSubcomponentModule.ItemDetailsSubcomponent {
      private ItemDetailsSubcomponentImpl() {}

      @Override
      public void inject(MenuHomeDetailsFragment instance) {
        // The fragment receives AppPreferences, Context and AnalyticsTracker from the outer
        // component, reached through two levels of inner classes.
        MenuHomeDetailsFragment_MembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
        MenuHomeDetailsFragment_MembersInjector.injectContext(instance, provideContextProvider.get());
        MenuHomeDetailsFragment_MembersInjector.injectItemTracker(instance, provideErrorLoggerProvider.get());
      }
    }

    final class ItemDetailsBuilder
        extends MenuHomeDetailsSubcomponentModule.ItemDetailsSubcomponent
            .Builder {
      private MenuHomeDetailsFragment instance;

      private ItemDetailsBuilder() {}

      @Override
      public void seedInstance(MenuHomeDetailsFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<MenuHomeDetailsFragment> build() {
        // Throws IllegalStateException naming the fragment class when build() runs without a
        // seeded fragment.
        if (instance == null) {
          throw new IllegalStateException(
              MenuHomeDetailsFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new ItemDetailsSubcomponentImpl();
      }
    }
  }

  final class MenuHomeDetailsBuilder
      extends MenuHomeDetailsBindingModule.MenuHomeDetailsSubcomponent
          .MenuHomeDetailsSubcomponentBuilder {
    MenuHomeDetailsModule module;

    MenuHomeDetailsActivity instance;

    private MenuHomeDetailsBuilder() {}

    @Override
    public void seedInstance(MenuHomeDetailsActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<MenuHomeDetailsActivity> build() {
      // A default MenuHomeDetailsModule is created when none was set, before the activity check.
      if (module == null) {
        this.module = new MenuHomeDetailsModule();
      }
      if (instance == null) {
        throw new IllegalStateException(
            MenuHomeDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new MenuHomeDetailsSubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for MenuHomeActivity. It holds a MenuHomeModule, the seeded activity, and two
   * fragment builder providers, for MenuHomeFragment and SlidingMenuFragment.
   */
  final class MenuHomeSubcomponentImpl
      implements MenuHomeBindingModule.MenuHomeSubcomponent {
    private MenuHomeModule module;

    private MenuHomeActivity activity;

    private Provider<MenuHomeFragmentModule.MenuHomeFragmentSubcomponent.MenuHomeFragmentSubcomponentBuilder> menuHomeFragmentBuilderProvider;

    private Provider<SlidingMenuFragmentModule.SlidingMenuFragmentSubcomponent
            .SlidingMenuFragmentSubcomponentBuilder>
        slidingMenuFragmentBuilderProvider;

    private MenuHomeSubcomponentImpl(MenuHomeBuilder builder) {
      module = builder.module;
      activity = builder.instance;
      // Both fragment builder providers are assigned in the constructor, after module and activity
      // are copied. Each get() returns a new builder, so every fragment dispatch has its own seed.
      this.menuHomeFragmentBuilderProvider = new Provider<
              MenuHomeFragmentModule.MenuHomeFragmentSubcomponent.MenuHomeFragmentSubcomponentBuilder>() {
        @Override
        public MenuHomeFragmentModule.MenuHomeFragmentSubcomponent.MenuHomeFragmentSubcomponentBuilder
            get() {
          return new MenuHomeFragmentBuilder();
        }
      };

      this.slidingMenuFragmentBuilderProvider = new Provider<
              SlidingMenuFragmentModule.SlidingMenuFragmentSubcomponent
                  .SlidingMenuFragmentSubcomponentBuilder>() {
        @Override
        public SlidingMenuFragmentModule.SlidingMenuFragmentSubcomponent
                .SlidingMenuFragmentSubcomponentBuilder
            get() {
          return new SlidingMenuFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(MenuHomeActivity instance) {
      // Presenter chain: a view from the seeded activity, and an interactor from Context,
      // ShoppingCart and AppPreferences. The presenter is then built from view, interactor and the
      // ShoppingCart again. Both ShoppingCart get() calls return the cached cart, so interactor
      // and presenter hold one cart object.
      MenuHomeActivity_MembersInjector.injectSetPresenter(instance,
          MenuHomeModule_ProvidePresenterFactory.proxyProvidePresenter(module,
              MenuHomeModule_ProvideViewFactory.proxyProvideView(module, activity),
              MenuHomeModule_ProvideInteractorFactory.proxyProvideInteractor(module,
                  provideContextProvider.get(), provideSettingsProvider.get(), provideAppSessionProvider.get()),
              provideSettingsProvider.get()));
      MenuHomeActivity_MembersInjector.injectSetPreferenceStore(instance, provideAppSessionProvider.get());
      // The data store is a separate object from the interactor. It is still built from the same
      // cached Context, AppPreferences and ShoppingCart.
      MenuHomeActivity_MembersInjector.injectSetDataStore(instance,
          MenuHomeModule_ProvideDataStoreFactory.proxyProvideDataStore(module,
              provideContextProvider.get(), provideAppSessionProvider.get(), provideSettingsProvider.get()));
      FacebookAnalytics facebookAnalytics = FacebookAnalyticsFactory.newInstance();
      FacebookAnalyticsMembersInjector.injectSession(facebookAnalytics, provideAppSessionProvider.get());
      FacebookAnalyticsMembersInjector.injectContext(facebookAnalytics, provideContextProvider.get());
      FacebookAnalyticsMembersInjector.injectInitSdk(facebookAnalytics);
      MenuHomeActivity_MembersInjector.injectSetEventTracker(instance, facebookAnalytics);
      MenuHomeActivity_MembersInjector.injectSetMixpanelTracker(instance, provideMixpanelProvider.get());
      // The injector method named injectSetConfig receives the cached AnalyticsTracker.
      MenuHomeActivity_MembersInjector.injectSetConfig(instance, provideErrorLoggerProvider.get());
      // Installs a two-entry fragment injector, for MenuHomeFragment and SlidingMenuFragment, each
      // pointing at this subcomponent's own builder provider.
      MenuHomeActivity_MembersInjector.injectSetFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) ImmutableMap.of(MenuHomeFragment.class, menuHomeFragmentBuilderProvider,
              SlidingMenuFragment.class, slidingMenuFragmentBuilderProvider)));
    }

    /**
     * Nested subcomponent for SlidingMenuFragment. It keeps a SlidingMenuModule and the seeded
     * fragment because its view factory needs the fragment.
     */
    final class SlidingMenuFragmentSubcomponentImpl
        implements SlidingMenuFragmentModule.SlidingMenuFragmentSubcomponent {
      private SlidingMenuModule module;

      private SlidingMenuFragment fragment;

      private SlidingMenuFragmentSubcomponentImpl(SlidingMenuFragmentBuilder builder) {
        module = builder.module;
        fragment = builder.instance;
      }

      @Override
      public void inject(SlidingMenuFragment instance) {
        SlidingMenuFragment_MembersInjector.injectContext(instance, provideContextProvider.get());
        // The presenter is built from a view over the seeded fragment plus the cached
        // AppPreferences. A new view and presenter are made on every inject.
        SlidingMenuFragment_MembersInjector.injectPresenter(instance,
            MenuPresenterFactory.proxyProvidePresenter(module,
                MenuViewFactory.proxyProvideView(module, fragment), provideAppSessionProvider.get()));
      }
    }

    final class SlidingMenuFragmentBuilder
        extends SlidingMenuFragmentModule.SlidingMenuFragmentSubcomponent
            .SlidingMenuFragmentSubcomponentBuilder {
      SlidingMenuModule module;

      SlidingMenuFragment instance;

      private SlidingMenuFragmentBuilder() {}

      @Override
      public void seedInstance(SlidingMenuFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<SlidingMenuFragment> build() {
        // A default SlidingMenuModule is supplied when none is set, before the fragment check
        // runs.
        if (module == null) {
          this.module = new SlidingMenuModule();
        }
        if (instance == null) {
          throw new IllegalStateException(
              SlidingMenuFragment.class.getCanonicalName() + " must be set");
        }
        return new SlidingMenuFragmentSubcomponentImpl(this);
      }
    }

    final class MenuHomeFragmentSubcomponentImpl
        implements MenuHomeFragmentModule.MenuHomeFragmentSubcomponent {
      /**
       * Fully qualified because this is the MenuHomeModule from the menu sub-package. It is a
       * different class from the imported MenuHomeModule used by the activity subcomponent, and
       * the two must not be swapped.
       */
      private com.ixredex.app.views.menuhome.menu.MenuHomeModule module;

      private MenuHomeFragment fragment;

      private MenuHomeFragmentSubcomponentImpl(MenuHomeFragmentBuilder builder) {
        module = builder.module;
        fragment = builder.instance;
      }

      @Override
      public void inject(MenuHomeFragment instance) {
        // Uses that sub-package module's own factories: first a view over the seeded fragment,
        // then a presenter from that view.
        MenuHomeFragment_MembersInjector.injectPresenter(instance,
            com.ixredex.app.views.menuhome.menu.MenuHomeModule_ProvidePresenterFactory.providePresenter(module,
                com.ixredex.app.views.menuhome.menu.MenuHomeModule_ProvideViewFactory.provideView(module, fragment)));
        MenuHomeFragment_MembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
      }
    }

    final class MenuHomeFragmentBuilder
        extends MenuHomeFragmentModule.MenuHomeFragmentSubcomponent
            .MenuHomeFragmentSubcomponentBuilder {
      com.ixredex.app.views.menuhome.menu.MenuHomeModule module;

      MenuHomeFragment instance;

      private MenuHomeFragmentBuilder() {}

      @Override
      public void seedInstance(MenuHomeFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<MenuHomeFragment> build() {
        // A default MenuHomeModule is created when none is set, before the fragment check.
        if (module == null) {
          this.module = new com.ixredex.app.views.menuhome.menu.MenuHomeModule();
        }
        if (instance == null) {
          throw new IllegalStateException(
              MenuHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new MenuHomeFragmentSubcomponentImpl(this);
      }
    }
  }

  final class MenuHomeBuilder
      extends MenuHomeBindingModule.MenuHomeSubcomponent.MenuHomeSubcomponentBuilder {
    MenuHomeModule module;

    MenuHomeActivity instance;

    private MenuHomeBuilder() {}

    @Override
    public void seedInstance(MenuHomeActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<MenuHomeActivity> build() {
      // A default activity-level MenuHomeModule is created when none is set, before the instance
      // check.
      if (module == null) {
        this.module = new MenuHomeModule();
      }
      if (instance == null) {
        throw new IllegalStateException(
            MenuHomeActivity.class.getCanonicalName() + " must be set");
      }
      return new MenuHomeSubcomponentImpl(this);
    }
  }

  final class LoginSubcomponentImpl implements LoginBindingModule.LoginSubcomponent {
    private LoginSubcomponentImpl() {}

    @Override
    public void inject(LoginActivity instance) {
      // Login receives AppPreferences as its session store, plus the two cached trackers.
      LoginActivity_MembersInjector.injectSessionStore(instance, provideAppSessionProvider.get());
      LoginActivity_MembersInjector.injectMixpanelTracker(instance, provideMixpanelProvider.get());
      LoginActivity_MembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
    }
  }

  final class LoginBuilder
      extends LoginBindingModule.LoginSubcomponent.LoginSubcomponentBuilder {
    private LoginActivity instance;

    private LoginBuilder() {}

    @Override
    public void seedInstance(LoginActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<LoginActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSubcomponentImpl();
    }
  }

  final class InstructionsSubcomponentImpl
      implements InstructionsBindingModule.InstructionsSubcomponent {
    private InstructionsModule module;

    private InstructionsActivity activity;

    private InstructionsSubcomponentImpl(InstructionsBuilder builder) {
      module = builder.module;
      activity = builder.instance;
    }

    @Override
    public void inject(InstructionsActivity instance) {
      InstructionsActivityMembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
      InstructionsActivityMembersInjector.injectMixpanelTracker(instance, provideMixpanelProvider.get());
      InstructionsActivityMembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
      // The presenter gets a view over the seeded activity and a repository built from Context and
      // AppPreferences. The three field injections before it use the shared cached objects.
      InstructionsActivityMembersInjector.injectPresenter(instance,
          InstructionsPresenterFactory.proxyProvidePresenter(module,
              InstructionsViewFactory.proxyProvideView(module, activity),
              InstructionsRepositoryFactory.proxyProvideRepository(module,
                  provideContextProvider.get(), provideAppSessionProvider.get())));
    }
  }

  final class InstructionsBuilder
      extends InstructionsBindingModule.InstructionsSubcomponent
          .InstructionsSubcomponentBuilder {
    InstructionsModule module;

    InstructionsActivity instance;

    private InstructionsBuilder() {}

    @Override
    public void seedInstance(InstructionsActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<InstructionsActivity> build() {
      if (module == null) {
        // A default InstructionsModule is supplied when unset. A missing activity still fails on
        // the next check.
        this.module = new InstructionsModule();
      }
      if (instance == null) {
        throw new IllegalStateException(
            InstructionsActivity.class.getCanonicalName() + " must be set");
      }
      return new InstructionsSubcomponentImpl(this);
    }
  }

  final class InitialAddingAddressSubcomponentImpl
      implements InitialAddingAddressBindingModule.InitialAddingAddressSubcomponent {
    private InitialAddingAddressModule module;

    private InitialAddingAddressActivity activity;

    private InitialAddingAddressSubcomponentImpl(InitialAddingAddressBuilder builder) {
      module = builder.module;
      activity = builder.instance;
    }

    @Override
    public void inject(InitialAddingAddressActivity instance) {
      // The location source and the presenter both receive the cached Context. The view is built
      // from the seeded activity, and all three feed one new presenter per inject.
      InitialAddingAddressActivity_MembersInjector.injectPresenter(instance,
          AddressPresenterFactory.providePresenter(module,
              AddressViewFactory.provideView(module, activity),
              LocationSourceFactory.provideLocationSource(module, provideContextProvider.get()),
              provideContextProvider.get()));
      InitialAddingAddressActivity_MembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
      InitialAddingAddressActivity_MembersInjector.injectMixpanelTracker(instance, provideMixpanelProvider.get());
      InitialAddingAddressActivity_MembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
    }
  }

  final class InitialAddingAddressBuilder
      extends InitialAddingAddressBindingModule.InitialAddingAddressSubcomponent
          .InitialAddingAddressSubcomponentBuilder {
    InitialAddingAddressModule module;

    InitialAddingAddressActivity instance;

    private InitialAddingAddressBuilder() {}

    @Override
    public void seedInstance(InitialAddingAddressActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<InitialAddingAddressActivity> build() {
      if (module == null) {
        // A default InitialAddingAddressModule is supplied when none is set, before the activity
        // check.
        this.module = new InitialAddingAddressModule();
      }
      if (instance == null) {
        throw new IllegalStateException(
            InitialAddingAddressActivity.class.getCanonicalName() + " must be set");
      }
      return new InitialAddingAddressSubcomponentImpl(this);
    }
  }

  final class InformationSubcomponentImpl
      implements InformationBindingModule.InformationSubcomponent {
    private InformationSubcomponentImpl() {}

    @Override
    public void inject(InformationActivity instance) {
      // setSettings receives the cached AnalyticsTracker. It is the only member set on this
      // screen.
      InformationActivity_MembersInjector.setSettings(instance, provideErrorLoggerProvider.get());
    }
  }

  final class InformationBuilder
      extends InformationBindingModule.InformationSubcomponent
          .InformationSubcomponentBuilder {
    private InformationActivity instance;

    private InformationBuilder() {}

    @Override
    public void seedInstance(InformationActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<InformationActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            InformationActivity.class.getCanonicalName() + " must be set");
      }
      return new InformationSubcomponentImpl();
    }
  }

  final class HomeSubcomponentImpl implements HomeBindingModule.HomeSubcomponent {
    private HomeSubcomponentImpl() {}

    @Override
    public void inject(HomeActivity instance) {
      // Home receives AppPreferences, MixpanelTracker and AnalyticsTracker, the last under the
      // name injectErrorDisplayer.
      HomeActivity_MembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
      HomeActivity_MembersInjector.injectMixpanelTracker(instance, provideMixpanelProvider.get());
      HomeActivity_MembersInjector.injectErrorDisplayer(instance, provideErrorLoggerProvider.get());
    }
  }

  final class HomeBuilder
      extends HomeBindingModule.HomeSubcomponent.HomeSubcomponentBuilder {
    private HomeActivity instance;

    private HomeBuilder() {}

    @Override
    public void seedInstance(HomeActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<HomeActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeSubcomponentImpl();
    }
  }

  final class ForgotPasswordSubcomponentImpl
      implements ForgotPasswordBindingModule.ForgotPasswordSubcomponent {
    private ForgotPasswordSubcomponentImpl() {}

    @Override
    public void inject(ForgotPasswordActivity instance) {
      // Only the two trackers are set on this screen. No AppPreferences is injected here.
      ForgotPasswordActivity_MembersInjector.injectAnalytics(instance, provideMixpanelProvider.get());
      ForgotPasswordActivity_MembersInjector.injectErrorLogger(instance, provideErrorLoggerProvider.get());
    }
  }

  final class ForgotPasswordBuilder
      extends ForgotPasswordBindingModule.ForgotPasswordSubcomponent
          .ForgotPasswordSubcomponentBuilder {
    private ForgotPasswordActivity instance;

    private ForgotPasswordBuilder() {}

    @Override
    public void seedInstance(ForgotPasswordActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<ForgotPasswordActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            ForgotPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ForgotPasswordSubcomponentImpl();
    }
  }

  final class ForgotEmailSubcomponentImpl
      implements ForgotEmailBindingModule.ForgotEmailSubcomponent {
    private ForgotEmailSubcomponentImpl() {}

    @Override
    public void inject(ForgotEmailActivity instance) {
      // The value passed to injectPresenter is the cached AnalyticsTracker. No module or presenter
      // factory takes part for this screen.
      ForgotEmailActivity_MembersInjector.injectPresenter(instance, provideErrorLoggerProvider.get());
    }
  }

  final class ForgotEmailBuilder
      extends ForgotEmailBindingModule.ForgotEmailSubcomponent
          .ForgotEmailSubcomponentBuilder {
    private ForgotEmailActivity instance;

    private ForgotEmailBuilder() {}

    @Override
    public void seedInstance(ForgotEmailActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<ForgotEmailActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            ForgotEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new ForgotEmailSubcomponentImpl();
    }
  }

  /**
   * Subcomponent for DishScoreActivity. Its two fragment builder providers are created as field
   * initializers, so each subcomponent has its own pair as soon as it is constructed.
   */
  final class DishScoreSubcomponentImpl
      implements DishScoreBindingModule.DishScoreSubcomponent {
    private Provider<DishScoreStepOneModule.DishScoreStepOneSubcomponent
            .DishScoreStepOneSubcomponentBuilder>
        dishScoreStepOneBuilderProvider =
            new Provider<
                DishScoreStepOneModule.DishScoreStepOneSubcomponent.DishScoreStepOneSubcomponentBuilder>() {
              @Override
              public DishScoreStepOneModule.DishScoreStepOneSubcomponent
                      .DishScoreStepOneSubcomponentBuilder
                  get() {
                return new DishScoreStepOneBuilder();
              }
            };

    private Provider<DishScoreStepTwoModule.DishScoreStepTwoSubcomponent
            .DishScoreStepTwoSubcomponentBuilder>
        dishScoreStepTwoBuilderProvider =
            new Provider<
                DishScoreStepTwoModule.DishScoreStepTwoSubcomponent.DishScoreStepTwoSubcomponentBuilder>() {
              @Override
              public DishScoreStepTwoModule.DishScoreStepTwoSubcomponent
                      .DishScoreStepTwoSubcomponentBuilder
                  get() {
                return new DishScoreStepTwoBuilder();
              }
            };

    private DishScoreSubcomponentImpl() {}

    @Override
    public void inject(DishScoreActivity instance) {
      // Fragment injector keyed by DishScoreStepOneFragment and DishScoreStepTwoFragment. The
      // fragment injector is set first, then the cached AnalyticsTracker via injectErrorHandler.
      DishScoreActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) ImmutableMap.of(DishScoreStepOneFragment.class, dishScoreStepOneBuilderProvider,
              DishScoreStepTwoFragment.class, dishScoreStepTwoBuilderProvider)));
      DishScoreActivity_MembersInjector.injectErrorHandler(instance, provideErrorLoggerProvider.get());
    }

    final class DishScoreStepTwoSubcomponentImpl
        implements DishScoreStepTwoModule.DishScoreStepTwoSubcomponent {
      private DishScoreStepTwoSubcomponentImpl() {}

      @Override
      public void inject(DishScoreStepTwoFragment instance) {
        // The step-two fragment receives only the cached AnalyticsTracker.
        DishScoreStepTwoFragmentMembersInjector.injectAnalyticsTracker(
            instance, provideErrorLoggerProvider.get());
      }
    }

    final class DishScoreStepTwoBuilder
        extends DishScoreStepTwoModule.DishScoreStepTwoSubcomponent
            .DishScoreStepTwoSubcomponentBuilder {
      private DishScoreStepTwoFragment instance;

      private DishScoreStepTwoBuilder() {}

      @Override
      public void seedInstance(DishScoreStepTwoFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<DishScoreStepTwoFragment> build() {
        // Build fails with IllegalStateException naming DishScoreStepTwoFragment if no fragment
        // was seeded.
        if (instance == null) {
          throw new IllegalStateException(
              DishScoreStepTwoFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new DishScoreStepTwoSubcomponentImpl();
      }
    }

    final class DishScoreStepOneSubcomponentImpl
        implements DishScoreStepOneModule.DishScoreStepOneSubcomponent {
      private DishScoreStepOneSubcomponentImpl() {}

      @Override
      public void inject(DishScoreStepOneFragment instance) {
        // The step-one fragment receives only the same cached AnalyticsTracker as step two.
        DishScoreStepOneFragmentMembersInjector.injectAnalyticsTracker(
            instance, provideErrorLoggerProvider.get());
      }
    }

    final class DishScoreStepOneBuilder
        extends DishScoreStepOneModule.DishScoreStepOneSubcomponent
            .DishScoreStepOneSubcomponentBuilder {
      private DishScoreStepOneFragment instance;

      private DishScoreStepOneBuilder() {}

      @Override
      public void seedInstance(DishScoreStepOneFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<DishScoreStepOneFragment> build() {
        if (instance == null) {
          throw new IllegalStateException(
              DishScoreStepOneFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new DishScoreStepOneSubcomponentImpl();
      }
    }
  }

  final class DishScoreBuilder
      extends DishScoreBindingModule.DishScoreSubcomponent
          .DishScoreSubcomponentBuilder {
    private DishScoreActivity instance;

    private DishScoreBuilder() {}

    @Override
    public void seedInstance(DishScoreActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<DishScoreActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            DishScoreActivity.class.getCanonicalName() + " must be set");
      }
      // DishScore's builder carries no module, so a seeded activity is the only requirement for
      // build().
      return new DishScoreSubcomponentImpl();
    }
  }

  final class DealsSubcomponentImpl implements DealsBindingModule.DealsSubcomponent {
    private DealsSubcomponentImpl() {}

    @Override
    public void inject(DealsActivity instance) {
      // Deals receives the two cached trackers and AppPreferences, in that order.
      DealsActivity_MembersInjector.injectMixpanelTracker(instance, provideMixpanelProvider.get());
      DealsActivity_MembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
      DealsActivity_MembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
    }
  }

  final class DealsBuilder
      extends DealsBindingModule.DealsSubcomponent.DealsSubcomponentBuilder {
    private DealsActivity instance;

    private DealsBuilder() {}

    @Override
    public void seedInstance(DealsActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<DealsActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(DealsActivity.class.getCanonicalName() + " must be set");
      }
      return new DealsSubcomponentImpl();
    }
  }

  final class CreateCreditCardSubcomponentImpl
      implements CreateCreditCardBindingModule.CreateCreditCardSubcomponent {
    private CreateCreditCardSubcomponentImpl() {}

    @Override
    public void inject(CreateCreditCardActivity instance) {
      // CreateCreditCard receives MixpanelTracker and AppPreferences only.
      CreateCreditCardActivity_MembersInjector.injectMixpanelTracker(instance, provideMixpanelProvider.get());
      CreateCreditCardActivity_MembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
    }
  }

  final class CreateCreditCardBuilder
      extends CreateCreditCardBindingModule.CreateCreditCardSubcomponent
          .CreateCreditCardSubcomponentBuilder {
    private CreateCreditCardActivity instance;

    private CreateCreditCardBuilder() {}

    @Override
    public void seedInstance(CreateCreditCardActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<CreateCreditCardActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            CreateCreditCardActivity.class.getCanonicalName() + " must be set");
      }
      return new CreateCreditCardSubcomponentImpl();
    }
  }

  final class CouponSubcomponentImpl
      implements CouponBindingModule.CouponSubcomponent {
    private CouponModule module;

    private CouponActivity activity;

    private CouponSubcomponentImpl(CouponBuilder builder) {
      module = builder.module;
      activity = builder.instance;
    }

    @Override
    public void inject(CouponActivity instance) {
      CouponActivity_MembersInjector.injectCheckoutTracker(instance, provideMixpanelProvider.get());
      CouponActivity_MembersInjector.injectCouponTracker(instance, provideErrorLoggerProvider.get());
      CouponActivity_MembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
      // The coupon presenter is built from a view, an interactor made from Context and
      // AppPreferences, and AppPreferences again. All three AppPreferences get() calls in this
      // method return one cached object.
      CouponActivity_MembersInjector.injectCouponPresenter(instance,
          CouponModule_ProvidePresenterFactory.provideCouponPresenter(module,
              CouponModule_ProvideViewFactory.provideCouponView(module, activity),
              CouponModule_ProvideInteractorFactory.provideCouponInteractor(module,
                  provideContextProvider.get(), provideAppSessionProvider.get()),
              provideAppSessionProvider.get()));
    }
  }

  final class CouponBuilder
      extends CouponBindingModule.CouponSubcomponent.CouponSubcomponentBuilder {
    CouponModule module;

    CouponActivity instance;

    private CouponBuilder() {}

    @Override
    public void seedInstance(CouponActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<CouponActivity> build() {
      // A default CouponModule is supplied when none is set, before the activity check.
      if (module == null) {
        this.module = new CouponModule();
      }
      if (instance == null) {
        throw new IllegalStateException(CouponActivity.class.getCanonicalName() + " must be set");
      }
      return new CouponSubcomponentImpl(this);
    }
  }

  final class ContactUsSubcomponentImpl
      implements ContactUsBindingModule.ContactUsSubcomponent {
    private ContactUsSubcomponentImpl() {}

    @Override
    public void inject(ContactUsActivity instance) {
      // ContactUs receives AppPreferences through injectAppPreferences, plus the two cached
      // trackers.
      ContactUsActivity_MembersInjector.injectAppPreferences(instance, provideAppSessionProvider.get());
      ContactUsActivity_MembersInjector.injectMixpanelTracker(instance, provideMixpanelProvider.get());
      ContactUsActivity_MembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
    }
  }

  final class ContactUsBuilder
      extends ContactUsBindingModule.ContactUsSubcomponent
          .ContactUsSubcomponentBuilder {
    private ContactUsActivity instance;

    private ContactUsBuilder() {}

    @Override
    public void seedInstance(ContactUsActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<ContactUsActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            ContactUsActivity.class.getCanonicalName() + " must be set");
      }
      return new ContactUsSubcomponentImpl();
    }
  }

  final class CheckoutSubcomponentImpl
      implements CheckoutBindingModule.CheckoutSubcomponent {
    private CheckoutModule module;

    private CheckoutActivity activity;

    private CheckoutSubcomponentImpl(CheckoutBuilder builder) {
      module = builder.module;
      activity = builder.instance;
    }

    @Override
    public void inject(CheckoutActivity instance) {
      CheckoutActivityMembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
      // The checkout presenter is built from a view over the seeded activity, an interactor made
      // from Context, AppPreferences and ShoppingCart, and the ShoppingCart again. Both cart get()
      // calls return the component-wide cart.
      CheckoutActivityMembersInjector.injectPresenter(instance,
          CheckoutPresenterFactory.proxyProvideCheckoutPresenter(module,
              CheckoutViewFactory.proxyProvideCheckoutView(module, activity),
              CheckoutInteractorFactory.proxyProvideCheckoutInteractor(module,
                  provideContextProvider.get(), provideAppSessionProvider.get(), provideSettingsProvider.get()),
              provideSettingsProvider.get()));
      // A fresh FacebookAnalytics for this injection, set up in the same session-context-init
      // order as on other screens before it is handed over as the purchase tracker.
      FacebookAnalytics facebookAnalytics = FacebookAnalyticsFactory.newInstance();
      FacebookAnalyticsMembersInjector.injectSession(facebookAnalytics, provideAppSessionProvider.get());
      FacebookAnalyticsMembersInjector.injectContext(facebookAnalytics, provideContextProvider.get());
      FacebookAnalyticsMembersInjector.injectInitSdk(facebookAnalytics);
      CheckoutActivityMembersInjector.injectPurchaseTracker(instance, facebookAnalytics);
      CheckoutActivityMembersInjector.injectEventTracker(instance, provideMixpanelProvider.get());
      CheckoutActivityMembersInjector.injectCheckoutTracker(instance, provideErrorLoggerProvider.get());
    }
  }

  final class CheckoutBuilder
      extends CheckoutBindingModule.CheckoutSubcomponent.CheckoutSubcomponentBuilder {
    CheckoutModule module;

    CheckoutActivity instance;

    private CheckoutBuilder() {}

    @Override
    public void seedInstance(CheckoutActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<CheckoutActivity> build() {
      // A default CheckoutModule is supplied when none is set, before the activity check.
      if (module == null) {
        this.module = new CheckoutModule();
      }
      if (instance == null) {
        throw new IllegalStateException(
            CheckoutActivity.class.getCanonicalName() + " must be set");
      }
      return new CheckoutSubcomponentImpl(this);
    }
  }

  final class CartSubcomponentImpl implements CartBindingModule.CartSubcomponent {
    private CartModule module;

    private CartActivity activity;

    private CartSubcomponentImpl(CartBuilder builder) {
      module = builder.module;
      activity = builder.instance;
    }

    @Override
    public void inject(CartActivity instance) {
      // Three-level chain: the cart API is made from Context, and the interactor from
      // AppPreferences, that API and ShoppingCart. The presenter is then built from the view, the
      // interactor, Context and ShoppingCart. API, interactor, view and presenter are new per
      // call; Context, AppPreferences and cart are the cached ones.
      CartActivity_MembersInjector.injectPresenter(instance,
          CartModule_ProvidePresenterFactory.proxyProvidePresenter(module,
              CartModule_ProvideViewFactory.proxyProvideView(module, activity),
              CartModule_ProvideInteractorFactory.proxyProvideInteractor(module,
                  provideAppSessionProvider.get(),
                  CartModule_ProvideApiFactory.proxyProvideApi(module, provideContextProvider.get()),
                  provideSettingsProvider.get()),
              provideContextProvider.get(),
              provideSettingsProvider.get()));
      CartActivity_MembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
      // Per-injection FacebookAnalytics, fully set up before it is injected into the cart
      // activity.
      FacebookAnalytics facebookAnalytics = FacebookAnalyticsFactory.newInstance();
      FacebookAnalyticsMembersInjector.injectSession(facebookAnalytics, provideAppSessionProvider.get());
      FacebookAnalyticsMembersInjector.injectContext(facebookAnalytics, provideContextProvider.get());
      FacebookAnalyticsMembersInjector.injectInitSdk(facebookAnalytics);
      CartActivity_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics);
      CartActivity_MembersInjector.injectAnalytics(instance, provideMixpanelProvider.get());
      CartActivity_MembersInjector.injectCartTracker(instance, provideErrorLoggerProvider.get());
    }
  }

  final class CartBuilder
      extends CartBindingModule.CartSubcomponent.CartSubcomponentBuilder {
    CartModule module;

    CartActivity instance;

    private CartBuilder() {}

    @Override
    public void seedInstance(CartActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<CartActivity> build() {
      // A default CartModule is supplied when none is set, before the activity check.
      if (module == null) {
        this.module = new CartModule();
      }
      if (instance == null) {
        throw new IllegalStateException(
            CartActivity.class.getCanonicalName() + " must be set");
      }
      return new CartSubcomponentImpl(this);
    }
  }

  final class AddingAddressStepTwoSubcomponentImpl
      implements AddingAddressStepTwoBindingModule.AddingAddressStepTwoSubcomponent {
    private AddingAddressStepTwoSubcomponentImpl() {}

    @Override
    public void inject(AddingAddressStepTwoActivity instance) {
      // Address step two receives MixpanelTracker under injectAddressTracker, then the cached
      // AnalyticsTracker and AppPreferences.
      AddingAddressStepTwoActivity_MembersInjector.injectAddressTracker(instance, provideMixpanelProvider.get());
      AddingAddressStepTwoActivity_MembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
      AddingAddressStepTwoActivity_MembersInjector.injectSession(instance, provideAppSessionProvider.get());
    }
  }

  final class AddingAddressStepTwoBuilder
      extends AddingAddressStepTwoBindingModule.AddingAddressStepTwoSubcomponent
          .AddingAddressStepTwoSubcomponentBuilder {
    private AddingAddressStepTwoActivity instance;

    private AddingAddressStepTwoBuilder() {}

    @Override
    public void seedInstance(AddingAddressStepTwoActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<AddingAddressStepTwoActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            AddingAddressStepTwoActivity.class.getCanonicalName() + " must be set");
      }
      return new AddingAddressStepTwoSubcomponentImpl();
    }
  }

  final class AddingAddressStepOneSubcomponentImpl
      implements AddingAddressStepOneBindingModule.AddingAddressStepOneSubcomponent {
    private AddingAddressStepOneSubcomponentImpl() {}

    @Override
    public void inject(AddingAddressStepOneActivity instance) {
      // Address step one receives the same three shared services, with MixpanelTracker under
      // injectMixpanelTracker.
      AddingAddressStepOneActivity_MembersInjector.injectMixpanelTracker(instance, provideMixpanelProvider.get());
      AddingAddressStepOneActivity_MembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
      AddingAddressStepOneActivity_MembersInjector.injectPreferences(instance, provideAppSessionProvider.get());
    }
  }

  final class AddingAddressStepOneBuilder
      extends AddingAddressStepOneBindingModule.AddingAddressStepOneSubcomponent
          .AddingAddressStepOneSubcomponentBuilder {
    private AddingAddressStepOneActivity instance;

    private AddingAddressStepOneBuilder() {}

    @Override
    public void seedInstance(AddingAddressStepOneActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<AddingAddressStepOneActivity> build() {
      if (instance == null) {
        throw new IllegalStateException(
            AddingAddressStepOneActivity.class.getCanonicalName() + " must be set");
      }
      return new AddingAddressStepOneSubcomponentImpl();
    }
  }

  /**
   * ActiveOrder subcomponent. Its order tracking and receipt fragment builder providers are field
   * initializers, giving one pair per subcomponent.
   */
  final class ActiveOrderSubcomponentImpl
      implements ActiveOrderBindingModule.ActiveOrderSubcomponent {
    private Provider<
            OrderTrackingFragmentModule.OrderTrackingSubcomponent.Builder>
        orderTrackingBuilderProvider =
            new Provider<
                OrderTrackingFragmentModule.OrderTrackingSubcomponent.Builder>() {
              @Override
              public OrderTrackingFragmentModule.OrderTrackingSubcomponent.Builder get() {
                return new OrderTrackingBuilder();
              }
            };

    private Provider<
            OrderReceiptFragmentModule.OrderReceiptSubcomponent.Builder>
        orderReceiptBuilderProvider =
            new Provider<
                OrderReceiptFragmentModule.OrderReceiptSubcomponent.Builder>() {
              @Override
              public OrderReceiptFragmentModule.OrderReceiptSubcomponent.Builder get() {
                return new OrderReceiptBuilder();
              }
            };

    private ActiveOrderSubcomponentImpl() {}

    @Override
    public void inject(ActiveOrderActivity instance) {
      // The fragment injector holds entries for OrderTrackingFragment and OrderReceiptFragment
      // only. It is set before the three shared services.
      ActiveOrderActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) ImmutableMap.of(OrderTrackingFragment.class, orderTrackingBuilderProvider,
              OrderReceiptFragment.class, orderReceiptBuilderProvider)));
      ActiveOrderActivity_MembersInjector.injectPrefs(instance, provideAppSessionProvider.get());
      ActiveOrderActivity_MembersInjector.injectAnalytics(instance, provideMixpanelProvider.get());
      ActiveOrderActivity_MembersInjector.injectAnalyticsTracker(instance, provideErrorLoggerProvider.get());
    }

    final class OrderReceiptSubcomponentImpl
        implements OrderReceiptFragmentModule.OrderReceiptSubcomponent {
      private OrderReceiptSubcomponentImpl() {}

      @Override
      public void inject(OrderReceiptFragment instance) {
        // The receipt fragment receives only the cached Context, via setContext.
        OrderReceiptFragment_MembersInjector.setContext(instance, provideContextProvider.get());
      }
    }

    final class OrderReceiptBuilder
        extends OrderReceiptFragmentModule.OrderReceiptSubcomponent.Builder {
      private OrderReceiptFragment instance;

      private OrderReceiptBuilder() {}

      @Override
      public void seedInstance(OrderReceiptFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<OrderReceiptFragment> build() {
        if (instance == null) {
          throw new IllegalStateException(
              OrderReceiptFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new OrderReceiptSubcomponentImpl();
      }
    }

    final class OrderTrackingSubcomponentImpl
        implements OrderTrackingFragmentModule.OrderTrackingSubcomponent {
      private OrderTrackingSubcomponentImpl() {}

      @Override
      public void inject(OrderTrackingFragment instance) {
        // The tracking fragment receives Context, and via setHelper the cached AppPreferences.
        OrderTrackingFragment_MembersInjector.setContext(instance, provideContextProvider.get());
        OrderTrackingFragment_MembersInjector.setHelper(instance, provideAppSessionProvider.get());
      }
    }

    final class OrderTrackingBuilder
        extends OrderTrackingFragmentModule.OrderTrackingSubcomponent.Builder {
      private OrderTrackingFragment instance;

      private OrderTrackingBuilder() {}

      @Override
      public void seedInstance(OrderTrackingFragment instance) {
        this.instance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<OrderTrackingFragment> build() {
        if (instance == null) {
          throw new IllegalStateException(
              OrderTrackingFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new OrderTrackingSubcomponentImpl();
      }
    }
  }

  final class ActiveOrderBuilder
      extends ActiveOrderBindingModule.ActiveOrderSubcomponent
          .ActiveOrderSubcomponentBuilder {
    private ActiveOrderActivity instance;

    private ActiveOrderBuilder() {}

    @Override
    public void seedInstance(ActiveOrderActivity instance) {
      this.instance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<ActiveOrderActivity> build() {
      // As with every activity builder here, a missing seed fails with IllegalStateException
      // naming the activity class.
      if (instance == null) {
        throw new IllegalStateException(
            ActiveOrderActivity.class.getCanonicalName() + " must be set");
      }
      return new ActiveOrderSubcomponentImpl();
    }
  }

  /**
   * Holds the AppModule that initialize hands to the Context, AppPreferences and two tracker
   * factories. Its constructor is package-private, so only code in this package can create one.
   */
  public static final class AppComponentBuilder {
    /**
     * Read in initialize, where all four factories that take a module receive this same AppModule
     * instance.
     */
    AppModule appModule;

    AppComponentBuilder() {}
  }
}
