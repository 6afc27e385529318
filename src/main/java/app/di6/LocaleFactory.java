package app.di6;

import android.content.Context;

import java.util.Locale;

import Uf.e_2;

import Uf.h_2;

public final class LocaleFactory implements e_2<Locale> {
  public static Locale create(Context context) {
    // The Locale is taken from the given Context through AppModule.
    return h_2.d(AppModule.INSTANCE.provideLocale(context));
  }
}
