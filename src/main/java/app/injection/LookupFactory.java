package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import app.kraken.localization.LocalizedTextSource;
import app.selection.PlatformSelectionRepository;
import app.fentania.repository.SelectionStateRepository;

public final class LookupFactory implements Factory<SelectionStateRepository> {
  /**
   * The locale is passed once, at build time, after the selection repository and the text source.
   */
  public static SelectionStateRepository create(PlatformSelectionRepository platformSelectionRepository,
      LocalizedTextSource textSource, Locale locale) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTariffSettingsRepository(platformSelectionRepository, textSource, locale));
  }
}
