package app.di6;

import app.money.MoneyFormatter;

import java.util.Locale;

import Uf.e_2;

import Uf.h_2;

public final class LocaleResolverFactory implements e_2<MoneyFormatter> {
  public static MoneyFormatter create(Locale locale) {
    // The MoneyFormatter is built from the given Locale through createLocaleFormatter.
    return h_2.d(ServicesModule.INSTANCE.createLocaleFormatter(locale));
  }
}
