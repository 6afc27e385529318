/*
 * Builds the MoneyFormatter from a Locale with ServicesModule.INSTANCE.createLocaleFormatter. The
 * formatter is therefore created for whatever Locale the bound provider supplies when get() runs,
 * such as the one LocaleFactory derives.
 */
package app.di6;

import app.money.MoneyFormatter;

import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class LocaleResolverFactory implements Factory<MoneyFormatter> {
  public static MoneyFormatter create(Locale locale) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createLocaleFormatter(locale));
  }

  private final Provider<Locale> localeProvider;

  public LocaleResolverFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public MoneyFormatter get() {
    return create(localeProvider.get());
  }
}
