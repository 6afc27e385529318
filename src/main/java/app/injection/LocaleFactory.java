/*
 * Dagger factory for SelectionRepository, which ExpressionFactory takes as its second input.
 * provideTariffRepository on ServiceModule.INSTANCE gets a PlatformSelectionRepository, the
 * DeviceLocalizedContentSource that AnnotationContextFactory yields, and a Locale, in that order.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.kraken.localization.DeviceLocalizedContentSource;
import app.selection.PlatformSelectionRepository;
import app.fentania.repository.SelectionRepository;

import java.util.Locale;

public final class LocaleFactory implements Factory<SelectionRepository> {
  public static SelectionRepository create(PlatformSelectionRepository repository,
      DeviceLocalizedContentSource textSource, Locale locale) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTariffRepository(repository, textSource, locale));
  }

  private final Provider<PlatformSelectionRepository> repositoryProvider;
  private final Provider<DeviceLocalizedContentSource> textSourceProvider;
  /**
   * A Locale binding; the provider is read on every get(), so this class does not fix one locale
   * for its lifetime.
   */
  private final Provider<Locale> localeProvider;

  public LocaleFactory(Provider<PlatformSelectionRepository> repositoryProvider, Provider<DeviceLocalizedContentSource> textSourceProvider, Provider<Locale> localeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.textSourceProvider = textSourceProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public SelectionRepository get() {
    return create(repositoryProvider.get(), textSourceProvider.get(), localeProvider.get());
  }
}
