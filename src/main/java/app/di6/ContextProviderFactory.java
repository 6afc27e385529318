package app.di6;

import app.endpoint.TestEndpointSettings;
import appconfig.AppConfigFetcher;
import com.russhwolf.settings.Settings;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory<TestEndpointSettings> {
  public static TestEndpointSettings create(AppConfigFetcher appConfigFetcher, Settings settings) {
    // TestEndpointSettings is built from app config and Settings, both passed through unchanged.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createTestEndpointSettings(appConfigFetcher, settings));
  }
}
