/*
 * Supplies a ComposeViewModel with wildcard type arguments from
 * FeatureProviders.INSTANCE.createPropertyOptionsFactory. Six dependencies go in, in a fixed
 * order: AccountRepository, PropertyRepository, LedgerRepository, AccountListProvider,
 * RefreshLedgerPickerUseCase and AnalyticsProvider. The constructor keeps a provider for each, and
 * get() reads them all on every call before calling the static provide.
 */
package app.di4;

import account.AccountRepository;
import accountpicker.usecase.RefreshLedgerPickerUseCase;
import accountpicker.usecase.AccountListProvider;
import app.analytics4.AnalyticsProvider;
import app.mvi.ComposeViewModel;
import app.property4.PropertyRepository;
import repository.LedgerRepository;

public final class RequestHandlerFactory implements dagger.internal.Factory<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> provide(AccountRepository accountRepository,
      PropertyRepository propertyRepository,
      LedgerRepository ledgerRepository, AccountListProvider accountListProvider,
      RefreshLedgerPickerUseCase refreshLedgerPickerUseCase,
      AnalyticsProvider analyticsProvider) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so get() either
    // returns a view model or fails.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createPropertyOptionsFactory(accountRepository, propertyRepository, ledgerRepository, accountListProvider, refreshLedgerPickerUseCase, analyticsProvider));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<AccountRepository> accountRepository;
  private final dagger.internal.Provider<PropertyRepository> propertyRepository;
  private final dagger.internal.Provider<LedgerRepository> ledgerRepository;
  private final dagger.internal.Provider<AccountListProvider> accountListProvider;
  private final dagger.internal.Provider<RefreshLedgerPickerUseCase> refreshLedgerPickerUseCase;
  private final dagger.internal.Provider<AnalyticsProvider> analyticsProvider;

  /**
   * The constructor only stores the providers, so no dependency is created until get() runs.
   */
  public RequestHandlerFactory(dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<PropertyRepository> propertyRepository, dagger.internal.Provider<LedgerRepository> ledgerRepository, dagger.internal.Provider<AccountListProvider> accountListProvider, dagger.internal.Provider<RefreshLedgerPickerUseCase> refreshLedgerPickerUseCase, dagger.internal.Provider<AnalyticsProvider> analyticsProvider) {
    this.accountRepository = accountRepository;
    this.propertyRepository = propertyRepository;
    this.ledgerRepository = ledgerRepository;
    this.accountListProvider = accountListProvider;
    this.refreshLedgerPickerUseCase = refreshLedgerPickerUseCase;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ComposeViewModel<?, ?> get() {
    // Each call reads all six providers and builds again through createPropertyOptionsFactory,
    // because this factory keeps no view model between calls.
    return provide(accountRepository.get(), propertyRepository.get(), ledgerRepository.get(), accountListProvider.get(), refreshLedgerPickerUseCase.get(), analyticsProvider.get());
  }
}
