/*
 * Sets up app-wide services in onCreate in a fixed order. Dependency injection runs first so the
 * injected preferences exist, then the Facebook and Branch SDKs start, then feature flags are
 * keyed to the logged-in user.
 */
package com.ixredex.app.base;

import android.app.Activity;
import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.LocationHelper;
import com.ixredex.app.utils.di.AnalyticsTracker;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import io.branch.referral.Branch;

/**
 * The application: builds the component, is injected by it and hands each activity its injector.
 */
public class ZumeApp extends Application implements HasActivityInjector {
  @Inject
  DispatchingAndroidInjector<Activity> activityInjector;

  @Inject
  AppPreferences preferences;

  @Inject
  AnalyticsTracker analyticsTracker;

  @Override
  public void onCreate() {
    super.onCreate();
    AppComponentImpl.AppComponentBuilder builder = new AppComponentImpl.AppComponentBuilder();
    builder.appModule = new AppModule(this);
    // Must come before FeatureFlags.init, which reads the injected preferences. Until this call,
    // the @Inject fields are null.
    new AppComponentImpl(builder).inject(this);

    FacebookSdk.sdkInitialize(this);
    AppEventsLogger.activateApp(this);
    Branch.getAutoInstance(this);
    // A logged status of 2 passes the saved profile id. Any other status passes null, so flags are
    // evaluated for the anonymous user.
    FeatureFlags.init(this, preferences.getLoggedStatus() == 2 ? preferences.getPersonalInfo().id : null);
  }

  @Override
  public AndroidInjector<Activity> activityInjector() {
    // Returns the injected dispatcher, so activities can be injected only after onCreate has run
    // the component.
    return activityInjector;
  }

  public static LocationHelper createLocationHelper(Activity activity, LocationHelper.LocationCallback callback) {
    return new LocationHelper(activity, callback);
  }
}
