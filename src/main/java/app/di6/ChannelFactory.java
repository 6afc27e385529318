package app.di6;

import app.endpoint.EndpointConfigProvider;
import app.endpoint.InstrumentationTestOverrides;
import app.endpoint.TestEndpointSettings;
import app.kraken.selection.KrakenSelectionRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ChannelFactory implements Factory<EndpointConfigProvider> {
  public static EndpointConfigProvider create(
      InstrumentationTestOverrides instrumentationTestOverrides,
      TestEndpointSettings testEndpointSettings,
      KrakenSelectionRepository krakenSelectionRepository) {
    // EndpointConfigProvider is built from test overrides, test endpoint settings and kraken
    // selection, forwarded in that order to createTestRepository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createTestRepository(instrumentationTestOverrides, testEndpointSettings, krakenSelectionRepository));
  }
}
