package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.kraken.localization.DeviceLocalizedContentSource;
import app.selection.PlatformSelectionRepository;
import app.fentania.repository.SelectionRepository;

import java.util.Locale;

public final class LocaleFactory implements e_2<SelectionRepository> {
  /**
   * The locale is handed over once, at build time, after the selection repository and the text
   * source, in that order.
   */
  public static SelectionRepository create(PlatformSelectionRepository repository,
      DeviceLocalizedContentSource textSource, Locale locale) {
    return h_2.d(ServiceModule.INSTANCE.provideTariffRepository(repository, textSource, locale));
  }
}
