package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.kraken.localization.DeviceLocalizedContentSource;
import app.selection.PlatformSelectionRepository;
import app.fentania.repository.SelectionRepository;

import java.util.Locale;

public final class LocaleFactory implements Factory<SelectionRepository> {
  /**
   * The locale is handed over once, at build time, after the selection repository and the text
   * source, in that order.
   */
  public static SelectionRepository create(PlatformSelectionRepository repository,
      DeviceLocalizedContentSource textSource, Locale locale) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTariffRepository(repository, textSource, locale));
  }
}
