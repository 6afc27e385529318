/*
 * Derives a java.util.Locale from the Android Context through AppModule.INSTANCE.provideLocale.
 * LocaleResolverFactory and TranslatorFactory both take a Locale. A null result throws
 * NullPointerException.
 */
package app.di6;

import android.content.Context;

import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class LocaleFactory implements Factory<Locale> {
  public static Locale create(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocale(context));
  }

  private final Provider<Context> contextProvider;

  public LocaleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Locale get() {
    return create(contextProvider.get());
  }
}
