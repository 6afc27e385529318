package app.di4;

import app.accountpicker.TabBarItemsProvider;
import app.analytics4.AnalyticsProvider;

public final class ManagerFactory implements Uf.e_2<TabBarItemsProvider> {
  public static TabBarItemsProvider provide(FeatureModule instance, AnalyticsProvider analyticsProvider) {
    // TabBarItemsProvider depends only on analytics, through the passed-in FeatureModule.
    return Uf.h_2.d(instance.provideAnalyticsTracker(analyticsProvider));
  }
}
