/*
 * Dagger factory for SelectionStateRepository, ExpressionFactory's first input.
 * provideTariffSettingsRepository receives a PlatformSelectionRepository, the LocalizedTextSource
 * ContextFactory yields and a Locale. It mirrors LocaleFactory, whose text input is
 * DeviceLocalizedContentSource instead.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import java.util.Locale;

import app.kraken.localization.LocalizedTextSource;
import app.selection.PlatformSelectionRepository;
import app.fentania.repository.SelectionStateRepository;

public final class LookupFactory implements Factory<SelectionStateRepository> {
  public static SelectionStateRepository create(PlatformSelectionRepository platformSelectionRepository,
      LocalizedTextSource textSource, Locale locale) {
    // A null result from the module method ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTariffSettingsRepository(platformSelectionRepository, textSource, locale));
  }

  private final Provider<PlatformSelectionRepository> platformSelectionRepositoryProvider;
  private final Provider<LocalizedTextSource> textSourceProvider;
  private final Provider<Locale> localeProvider;

  public LookupFactory(Provider<PlatformSelectionRepository> platformSelectionRepositoryProvider, Provider<LocalizedTextSource> textSourceProvider, Provider<Locale> localeProvider) {
    this.platformSelectionRepositoryProvider = platformSelectionRepositoryProvider;
    this.textSourceProvider = textSourceProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public SelectionStateRepository get() {
    // The three providers are resolved per call in create()'s parameter order.
    return create(platformSelectionRepositoryProvider.get(), textSourceProvider.get(), localeProvider.get());
  }
}
