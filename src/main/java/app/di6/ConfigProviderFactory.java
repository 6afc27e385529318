package app.di6;

import app.endpoint.InstrumentationTestOverrides;
import appconfig.AppConfigFetcher;

import Uf.e_2;

import Uf.h_2;

public final class ConfigProviderFactory implements e_2<InstrumentationTestOverrides> {
  public static InstrumentationTestOverrides create(AppConfigFetcher appConfigFetcher) {
    // InstrumentationTestOverrides are derived only from app config, through createOverrides.
    return h_2.d(ServicesModule.INSTANCE.createOverrides(appConfigFetcher));
  }
}
