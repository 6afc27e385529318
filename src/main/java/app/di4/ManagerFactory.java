/*
 * Supplies TabBarItemsProvider by calling provideAnalyticsTracker on a FeatureModule instance with
 * an AnalyticsProvider. The module instance is fixed at construction, and only the
 * AnalyticsProvider is read from a provider on each get().
 */
package app.di4;

import app.accountpicker.TabBarItemsProvider;
import app.analytics4.AnalyticsProvider;

public final class ManagerFactory implements dagger.internal.Factory<TabBarItemsProvider> {
  public static TabBarItemsProvider provide(FeatureModule instance, AnalyticsProvider analyticsProvider) {
    // A null instance fails on this call with a NullPointerException, and so does a null result
    // from the module.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(analyticsProvider));
  }

  // Dagger's provider form: each get() calls provide on the module instance with the dependencies read afresh.
  private final FeatureModule instance;
  private final dagger.internal.Provider<AnalyticsProvider> analyticsProvider;

  public ManagerFactory(FeatureModule instance, dagger.internal.Provider<AnalyticsProvider> analyticsProvider) {
    this.instance = instance;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TabBarItemsProvider get() {
    return provide(instance, analyticsProvider.get());
  }
}
