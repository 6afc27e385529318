package app.di6;

import app.endpoint.EndpointConfigProvider;
import app.endpoint.InstrumentationTestOverrides;
import app.endpoint.TestEndpointSettings;
import app.kraken.selection.KrakenSelectionRepository;

import Uf.e_2;

import Uf.h_2;

public final class ChannelFactory implements e_2<EndpointConfigProvider> {
  public static EndpointConfigProvider create(
      InstrumentationTestOverrides instrumentationTestOverrides,
      TestEndpointSettings testEndpointSettings,
      KrakenSelectionRepository krakenSelectionRepository) {
    // EndpointConfigProvider is built from test overrides, test endpoint settings and kraken
    // selection, forwarded in that order to createTestRepository.
    return h_2.d(RepositoryModule.INSTANCE.createTestRepository(instrumentationTestOverrides, testEndpointSettings, krakenSelectionRepository));
  }
}
