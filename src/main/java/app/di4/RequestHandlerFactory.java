package app.di4;

import account.AccountRepository;
import accountpicker.usecase.RefreshLedgerPickerUseCase;
import accountpicker.usecase.AccountListProvider;
import app.analytics4.AnalyticsProvider;
import app.mvi.ComposeViewModel;
import app.property4.PropertyRepository;
import repository.LedgerRepository;

/**
 * Bound as ComposeViewModel<?, ?>, so consumers see no concrete type arguments.
 */
public final class RequestHandlerFactory implements dagger.internal.Factory<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> provide(AccountRepository accountRepository,
      PropertyRepository propertyRepository,
      LedgerRepository ledgerRepository, AccountListProvider accountListProvider,
      RefreshLedgerPickerUseCase refreshLedgerPickerUseCase,
      AnalyticsProvider analyticsProvider) {
    // Six dependencies go to createPropertyOptionsFactory in declared order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createPropertyOptionsFactory(accountRepository, propertyRepository, ledgerRepository, accountListProvider, refreshLedgerPickerUseCase, analyticsProvider));
  }
}
