package app.di6;

import app.endpoint.TestEndpointSettings;
import appconfig.AppConfigFetcher;
import preferences.Settings;

import Uf.e_2;

import Uf.h_2;

public final class ContextProviderFactory implements e_2<TestEndpointSettings> {
  public static TestEndpointSettings create(AppConfigFetcher appConfigFetcher, Settings settings) {
    // TestEndpointSettings is built from app config and Settings, both passed through unchanged.
    return h_2.d(AppModule.INSTANCE.createTestEndpointSettings(appConfigFetcher, settings));
  }
}
