/*
 * Gathers the provider methods that the factories call. Each is a plain method with no caching of
 * its own.
 */
package com.ixredex.app.base;

import android.content.Context;

import com.ixredex.app.R;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Provides the app-wide objects: the session store, the application context and the two trackers.
 */
public class AppModule {
  private final ZumeApp app;

  public AppModule(ZumeApp app) {
    this.app = app;
  }

  Context provideContext() {
    // The application itself serves as the Context, so trackers made from it outlive any activity.
    return app;
  }

  AppPreferences provideSessionStore() {
    return AppPreferences.getInstance(app);
  }

  AnalyticsTracker provideEventTracker(Context context) {
    return new AnalyticsTracker(context);
  }

  MixpanelTracker provideAnalyticsHelper(Context context) {
    // The Mixpanel token comes from string resources and is passed to MixpanelAPI.getInstance
    // along with the context.
    return new MixpanelTracker(MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token)), context);
  }
}
