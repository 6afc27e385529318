/*
 * Builds the KrakenSelectionService from the selection repository, the NoticeBoardApi and a Locale
 * through RepositoryModule.INSTANCE.createSelectionApi. Locale is the type LocaleFactory derives
 * from the Android Context. The service is therefore built with whatever Locale the bound provider
 * gives when get() runs.
 */
package app.di6;

import app.kraken.selection.KrakenSelectionRepository;
import app.noticeboard2.NoticeBoardApi;
import kraken.KrakenSelectionService;

import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class TranslatorFactory implements Factory<KrakenSelectionService> {
  /**
   * Arguments keep the order repository, API, locale. A null result throws NullPointerException.
   */
  public static KrakenSelectionService create(KrakenSelectionRepository krakenSelectionRepository,
      NoticeBoardApi noticeBoardApi, Locale locale) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createSelectionApi(krakenSelectionRepository, noticeBoardApi, locale));
  }

  private final Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider;
  private final Provider<NoticeBoardApi> noticeBoardApiProvider;
  private final Provider<Locale> localeProvider;

  public TranslatorFactory(Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider, Provider<NoticeBoardApi> noticeBoardApiProvider, Provider<Locale> localeProvider) {
    this.krakenSelectionRepositoryProvider = krakenSelectionRepositoryProvider;
    this.noticeBoardApiProvider = noticeBoardApiProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public KrakenSelectionService get() {
    return create(krakenSelectionRepositoryProvider.get(), noticeBoardApiProvider.get(), localeProvider.get());
  }
}
