package app.di4;

import app.backend.available.AvailableBackends;
import app.backend.selection.LocaleBackendMapper;
import java.util.Locale;

public final class ProviderBinding80 implements dagger.internal.Factory<LocaleBackendMapper> {
  public static LocaleBackendMapper provide(FeatureModule instance, Locale locale,
      AvailableBackends availableBackends) {
    // The locale and backends go to the supplied module instance, so a null instance throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocaleBackends(locale, availableBackends));
  }
}
