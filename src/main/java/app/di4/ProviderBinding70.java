package app.di4;

import app.appconfig.AppConfigFetcher;
import app.backend.available.AvailableBackends;

public final class ProviderBinding70 implements Uf.e_2<AvailableBackends> {
  public static AvailableBackends provide(FeatureModule instance,
      AppConfigFetcher appConfigFetcher) {
    // The module instance is a parameter, so a null one throws NullPointerException.
    return Uf.h_2.d(instance.provideAppConfigFetcher(appConfigFetcher));
  }
}
