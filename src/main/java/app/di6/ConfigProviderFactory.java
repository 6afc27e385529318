/*
 * Produces InstrumentationTestOverrides from app config alone, via
 * ServicesModule.INSTANCE.createOverrides. ChannelFactory consumes this type when building the
 * EndpointConfigProvider. A null from the module raises NullPointerException.
 */
package app.di6;

import app.endpoint.InstrumentationTestOverrides;
import appconfig.AppConfigFetcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ConfigProviderFactory implements Factory<InstrumentationTestOverrides> {
  public static InstrumentationTestOverrides create(AppConfigFetcher appConfigFetcher) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createOverrides(appConfigFetcher));
  }

  private final Provider<AppConfigFetcher> appConfigFetcherProvider;

  public ConfigProviderFactory(Provider<AppConfigFetcher> appConfigFetcherProvider) {
    this.appConfigFetcherProvider = appConfigFetcherProvider;
  }

  @Override
  public InstrumentationTestOverrides get() {
    return create(appConfigFetcherProvider.get());
  }
}
