/*
 * Supplies LocaleKrakenMapper by calling provideLocaleKrakens on a held FeatureModule instance
 * with a Locale and an AvailableKrakens. The constructor stores the module and two providers.
 * get() resolves the locale, then the available krakens, and passes them with the module to the
 * static provide.
 */
package app.di4;

import krakens.AvailableKrakens;
import app.kraken.selection.LocaleKrakenMapper;
import java.util.Locale;

public final class ProviderBinding80 implements dagger.internal.Factory<LocaleKrakenMapper> {
  /**
   * The AvailableKrakens argument has the type that ProviderBinding70 yields.
   */
  public static LocaleKrakenMapper provide(FeatureModule instance, Locale locale,
      AvailableKrakens availableBackends) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocaleKrakens(locale, availableBackends));
  }

  // Dagger's provider form: each get() calls provide on the module instance with the dependencies read afresh.
  private final FeatureModule instance;
  private final dagger.internal.Provider<Locale> locale;
  private final dagger.internal.Provider<AvailableKrakens> availableBackends;

  public ProviderBinding80(FeatureModule instance, dagger.internal.Provider<Locale> locale, dagger.internal.Provider<AvailableKrakens> availableBackends) {
    this.instance = instance;
    this.locale = locale;
    this.availableBackends = availableBackends;
  }

  @Override
  public LocaleKrakenMapper get() {
    return provide(instance, locale.get(), availableBackends.get());
  }
}
