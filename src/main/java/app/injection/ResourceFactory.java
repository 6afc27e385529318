/*
 * Dagger factory for SetupRepository, which ScopeBuilderFactory takes first.
 * provideChargeUpsellRepository on ServiceModule.INSTANCE receives a PlatformSelectionRepository,
 * the LocalizedContentSource ResolverFactory yields, and a Locale. It has the same shape as
 * LocaleFactory and LookupFactory but uses a third text source type.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import java.util.Locale;

import app.kraken.localization.LocalizedContentSource;
import app.selection.PlatformSelectionRepository;
import app.fentania.repository.SetupRepository;

public final class ResourceFactory implements Factory<SetupRepository> {
  public static SetupRepository create(PlatformSelectionRepository platformSelectionRepository,
      LocalizedContentSource localizedTextSource, Locale locale) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeUpsellRepository(platformSelectionRepository, localizedTextSource, locale));
  }

  private final Provider<PlatformSelectionRepository> platformSelectionRepositoryProvider;
  private final Provider<LocalizedContentSource> localizedTextSourceProvider;
  private final Provider<Locale> localeProvider;

  public ResourceFactory(Provider<PlatformSelectionRepository> platformSelectionRepositoryProvider, Provider<LocalizedContentSource> localizedTextSourceProvider, Provider<Locale> localeProvider) {
    this.platformSelectionRepositoryProvider = platformSelectionRepositoryProvider;
    this.localizedTextSourceProvider = localizedTextSourceProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public SetupRepository get() {
    // The Locale is read from its provider on every get(), never kept in this class.
    return create(platformSelectionRepositoryProvider.get(), localizedTextSourceProvider.get(), localeProvider.get());
  }
}
