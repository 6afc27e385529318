/*
 * Builds TestEndpointSettings from app config and the ObservableSettings store through
 * AppModule.INSTANCE.createTestEndpointSettings. ChannelFactory, ContextResolverFactory,
 * EnvironmentContextFactory and SessionModule all take this type. Changing how it is built
 * therefore affects endpoint, feature-flag and sign-in wiring together. A null result throws
 * NullPointerException.
 */
package app.di6;

import app.endpoint.TestEndpointSettings;
import appconfig.AppConfigFetcher;
import com.russhwolf.settings.ObservableSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory<TestEndpointSettings> {
  public static TestEndpointSettings create(AppConfigFetcher appConfigFetcher, ObservableSettings settings) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createTestEndpointSettings(appConfigFetcher, settings));
  }

  private final Provider<AppConfigFetcher> appConfigFetcherProvider;
  private final Provider<ObservableSettings> settingsProvider;

  public ContextProviderFactory(Provider<AppConfigFetcher> appConfigFetcherProvider, Provider<ObservableSettings> settingsProvider) {
    this.appConfigFetcherProvider = appConfigFetcherProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TestEndpointSettings get() {
    return create(appConfigFetcherProvider.get(), settingsProvider.get());
  }
}
