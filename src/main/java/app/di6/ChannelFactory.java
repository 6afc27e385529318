/*
 * Produces the EndpointConfigProvider through RepositoryModule.INSTANCE.createTestRepository. Its
 * inputs are instrumentation-test overrides, test endpoint settings and the
 * KrakenSelectionRepository. Each input has a factory in this package. ConfigProviderFactory
 * builds the overrides and ContextProviderFactory the settings, both from app config, and
 * SessionFactory builds the selection repository.
 */
package app.di6;

import app.endpoint.EndpointConfigProvider;
import app.endpoint.InstrumentationTestOverrides;
import app.endpoint.TestEndpointSettings;
import app.kraken.selection.KrakenSelectionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ChannelFactory implements Factory<EndpointConfigProvider> {
  /**
   * Arguments go to createTestRepository in the order overrides, settings, selection repository. A
   * null return raises NullPointerException.
   */
  public static EndpointConfigProvider create(
      InstrumentationTestOverrides instrumentationTestOverrides,
      TestEndpointSettings testEndpointSettings,
      KrakenSelectionRepository krakenSelectionRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createTestRepository(instrumentationTestOverrides, testEndpointSettings, krakenSelectionRepository));
  }

  private final Provider<InstrumentationTestOverrides> instrumentationTestOverridesProvider;
  private final Provider<TestEndpointSettings> testEndpointSettingsProvider;
  private final Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider;

  public ChannelFactory(Provider<InstrumentationTestOverrides> instrumentationTestOverridesProvider, Provider<TestEndpointSettings> testEndpointSettingsProvider, Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider) {
    this.instrumentationTestOverridesProvider = instrumentationTestOverridesProvider;
    this.testEndpointSettingsProvider = testEndpointSettingsProvider;
    this.krakenSelectionRepositoryProvider = krakenSelectionRepositoryProvider;
  }

  @Override
  public EndpointConfigProvider get() {
    // Resolving this queries the three providers in that same order.
    return create(instrumentationTestOverridesProvider.get(), testEndpointSettingsProvider.get(), krakenSelectionRepositoryProvider.get());
  }
}
