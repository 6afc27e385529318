/*
 * Supplies a ComposeViewModelFactory with wildcard type arguments, made by
 * FeatureProviders.INSTANCE.createAnalyticsFactory from an AnalyticsProvider; get() reads that
 * single provider and calls the static provide.
 */
package app.di4;

import app.analytics4.AnalyticsProvider;
import app.mvi.ComposeViewModelFactory;

public final class DispatcherFactory implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(AnalyticsProvider analyticsProvider) {
    // A null from createAnalyticsFactory makes checkNotNullFromProvides throw a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createAnalyticsFactory(analyticsProvider));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<AnalyticsProvider> analyticsProvider;

  public DispatcherFactory(dagger.internal.Provider<AnalyticsProvider> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ComposeViewModelFactory<?, ?> get() {
    return provide(analyticsProvider.get());
  }
}
