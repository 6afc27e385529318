package app.di4;

import app.appconfig.AppConfigFetcher;
import app.backend.available.AvailableBackends;

public final class ProviderBinding70 implements dagger.internal.Factory<AvailableBackends> {
  public static AvailableBackends provide(FeatureModule instance,
      AppConfigFetcher appConfigFetcher) {
    // The module instance is a parameter, so a null one throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppConfigFetcher(appConfigFetcher));
  }
}
