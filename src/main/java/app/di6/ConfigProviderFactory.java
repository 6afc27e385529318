package app.di6;

import app.endpoint.InstrumentationTestOverrides;
import appconfig.AppConfigFetcher;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ConfigProviderFactory implements Factory<InstrumentationTestOverrides> {
  public static InstrumentationTestOverrides create(AppConfigFetcher appConfigFetcher) {
    // InstrumentationTestOverrides are derived only from app config, through createOverrides.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createOverrides(appConfigFetcher));
  }
}
