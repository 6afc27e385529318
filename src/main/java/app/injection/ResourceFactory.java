package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import app.kraken.localization.LocalizedContentSource;
import app.selection.PlatformSelectionRepository;
import app.fentania.repository.SetupRepository;

public final class ResourceFactory implements Factory<SetupRepository> {
  /**
   * The locale is passed once, at build time, after the selection repository and localized content
   * source.
   */
  public static SetupRepository create(PlatformSelectionRepository platformSelectionRepository,
      LocalizedContentSource localizedTextSource, Locale locale) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeUpsellRepository(platformSelectionRepository, localizedTextSource, locale));
  }
}
