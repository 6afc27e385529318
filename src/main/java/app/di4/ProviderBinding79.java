/*
 * Supplies AdditionalSummaryLinks from DomainModule.INSTANCE.provideAdditionalBillingLinks, given
 * a KrakenSelectionRepository and a FetchAccountBalancesUseCase. get() resolves both stored
 * providers and calls the static provide, which throws NullPointerException on a null result.
 */
package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import billing.AdditionalSummaryLinks;
import billing.FetchAccountBalancesUseCase;

public final class ProviderBinding79 implements dagger.internal.Factory<AdditionalSummaryLinks> {
  public static AdditionalSummaryLinks provide(KrakenSelectionRepository backendSelectionRepository,
      FetchAccountBalancesUseCase fetchAccountBalancesUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAdditionalBillingLinks(backendSelectionRepository, fetchAccountBalancesUseCase));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository;
  private final dagger.internal.Provider<FetchAccountBalancesUseCase> fetchAccountBalancesUseCase;

  /**
   * Providers are stored unresolved, so the balances use case is built only when get() is called.
   */
  public ProviderBinding79(dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository, dagger.internal.Provider<FetchAccountBalancesUseCase> fetchAccountBalancesUseCase) {
    this.backendSelectionRepository = backendSelectionRepository;
    this.fetchAccountBalancesUseCase = fetchAccountBalancesUseCase;
  }

  @Override
  public AdditionalSummaryLinks get() {
    // The selection repository is asked first and the use case second, matching the parameter
    // order of provide.
    return provide(backendSelectionRepository.get(), fetchAccountBalancesUseCase.get());
  }
}
