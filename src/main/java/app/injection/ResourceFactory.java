package app.injection;

import Uf.e_2;
import Uf.h_2;

import java.util.Locale;

import app.kraken.localization.LocalizedContentSource;
import app.selection.PlatformSelectionRepository;
import app.fentania.repository.SetupRepository;

public final class ResourceFactory implements e_2<SetupRepository> {
  /**
   * The locale is passed once, at build time, after the selection repository and localized content
   * source.
   */
  public static SetupRepository create(PlatformSelectionRepository platformSelectionRepository,
      LocalizedContentSource localizedTextSource, Locale locale) {
    return h_2.d(ServiceModule.INSTANCE.provideChargeUpsellRepository(platformSelectionRepository, localizedTextSource, locale));
  }
}
