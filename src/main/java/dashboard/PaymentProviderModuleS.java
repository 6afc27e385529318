/*
 * Supplies a LatestNewsRepository on demand by passing a KrakenSelectionRepository, a
 * LatestNewsApiService and a Locale to ServiceFactory.INSTANCE.createKrakenService. The api
 * service is the type PaymentProviderModuleJ produces, and the returned repository is the third
 * input PaymentProviderModuleT takes. get() reads the three stored providers in order and calls
 * provideS.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.news.LatestNewsApiService;
import app.news.LatestNewsRepository;
import app.kraken.selection.KrakenSelectionRepository;

import java.util.Locale;

public final class PaymentProviderModuleS implements Factory<LatestNewsRepository> {
  public static LatestNewsRepository provideS(
      KrakenSelectionRepository krakenSelectionRepository, LatestNewsApiService latestNewsApiService,
      Locale locale) {
    // A null module result throws NullPointerException, so callers always get a repository.
    return Preconditions.checkNotNullFromProvides(ServiceFactory.INSTANCE.createKrakenService(krakenSelectionRepository, latestNewsApiService, locale));
  }

  private final Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider;
  private final Provider<LatestNewsApiService> latestNewsApiServiceProvider;
  /**
   * Read on every get(), so the Locale passed is whatever the provider returns at that call.
   */
  private final Provider<Locale> localeProvider;

  public PaymentProviderModuleS(Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider, Provider<LatestNewsApiService> latestNewsApiServiceProvider, Provider<Locale> localeProvider) {
    this.krakenSelectionRepositoryProvider = krakenSelectionRepositoryProvider;
    this.latestNewsApiServiceProvider = latestNewsApiServiceProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public LatestNewsRepository get() {
    return provideS(krakenSelectionRepositoryProvider.get(), latestNewsApiServiceProvider.get(), localeProvider.get());
  }
}
