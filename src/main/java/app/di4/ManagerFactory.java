package app.di4;

import app.accountpicker.TabBarItemsProvider;
import app.analytics4.AnalyticsProvider;

public final class ManagerFactory implements dagger.internal.Factory<TabBarItemsProvider> {
  public static TabBarItemsProvider provide(FeatureModule instance, AnalyticsProvider analyticsProvider) {
    // TabBarItemsProvider depends only on analytics, through the passed-in FeatureModule.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(analyticsProvider));
  }
}
