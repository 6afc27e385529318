/*
 * Supplies AvailableKrakens by calling provideAppConfigFetcher on a FeatureModule instance with an
 * AppConfigFetcher. Unlike providers that use a module's INSTANCE, the module object is passed in
 * and held, so get() uses whichever instance the constructor received.
 */
package app.di4;

import appconfig.AppConfigFetcher;
import krakens.AvailableKrakens;

public final class ProviderBinding70 implements dagger.internal.Factory<AvailableKrakens> {
  public static AvailableKrakens provide(FeatureModule instance,
      AppConfigFetcher appConfigFetcher) {
    // A null instance throws NullPointerException on this call, before the result check.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppConfigFetcher(appConfigFetcher));
  }

  // Dagger's provider form: each get() calls provide on the module instance with the dependencies read afresh.
  private final FeatureModule instance;
  private final dagger.internal.Provider<AppConfigFetcher> appConfigFetcher;

  public ProviderBinding70(FeatureModule instance, dagger.internal.Provider<AppConfigFetcher> appConfigFetcher) {
    this.instance = instance;
    this.appConfigFetcher = appConfigFetcher;
  }

  @Override
  public AvailableKrakens get() {
    return provide(instance, appConfigFetcher.get());
  }
}
