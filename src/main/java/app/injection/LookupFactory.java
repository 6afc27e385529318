package app.injection;

import Uf.e_2;
import Uf.h_2;

import java.util.Locale;

import app.kraken.localization.LocalizedTextSource;
import app.selection.PlatformSelectionRepository;
import app.fentania.repository.SelectionStateRepository;

public final class LookupFactory implements e_2<SelectionStateRepository> {
  /**
   * The locale is passed once, at build time, after the selection repository and the text source.
   */
  public static SelectionStateRepository create(PlatformSelectionRepository platformSelectionRepository,
      LocalizedTextSource textSource, Locale locale) {
    return h_2.d(ServiceModule.INSTANCE.provideTariffSettingsRepository(platformSelectionRepository, textSource, locale));
  }
}
