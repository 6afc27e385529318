package app.di4;

import app.backend.selection.BackendSelectionRepository;
import billing.AdditionalSummaryLinks;
import billing.FetchAccountBalancesUseCase;

public final class ProviderBinding79 implements dagger.internal.Factory<AdditionalSummaryLinks> {
  public static AdditionalSummaryLinks provide(BackendSelectionRepository backendSelectionRepository,
      FetchAccountBalancesUseCase fetchAccountBalancesUseCase) {
    // Takes the use case type that ProviderBinding56 yields, and backend selection and that use
    // case pass in order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAdditionalBillingLinks(backendSelectionRepository, fetchAccountBalancesUseCase));
  }
}
