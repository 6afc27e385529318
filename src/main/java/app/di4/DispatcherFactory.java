package app.di4;

import app.analytics4.AnalyticsProvider;
import app.mvi.ComposeViewModelFactory;

public final class DispatcherFactory implements Uf.e_2<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(AnalyticsProvider analyticsProvider) {
    // Returns a wildcard-typed ComposeViewModelFactory built from analytics alone.
    return Uf.h_2.d(FeatureProviders.INSTANCE.createAnalyticsFactory(analyticsProvider));
  }
}
