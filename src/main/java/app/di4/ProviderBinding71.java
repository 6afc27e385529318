/*
 * Supplies a ComposeViewModel from ViewModelFactoryModule.INSTANCE.provideSchedulesViewModel,
 * passing account and backend selection repositories, a ChangeDayOfMonthViewModel.Factory, a
 * payment API, a schedule repository and a logger in declared order. The day-of-month factory has
 * the type that ProviderBinding40 yields. Only the module's result is null-checked.
 */
package app.di4;

import account.AccountRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import billing.payments.AccountPaymentApi;
import billing.payments.PaymentScheduleRepository;
import mobile.kraken.payment.ChangeDayOfMonthViewModel;
import app.backend.selection.BackendSelectionRepository;

public final class ProviderBinding71 implements dagger.internal.Factory<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> provide(AccountRepository accountRepository,
      BackendSelectionRepository backendSelectionRepository,
      ChangeDayOfMonthViewModel.Factory monthViewModelFactory, AccountPaymentApi accountPaymentApi,
      PaymentScheduleRepository paymentScheduleRepository, AppLogger appLogger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideSchedulesViewModel(accountRepository, backendSelectionRepository, monthViewModelFactory, accountPaymentApi, paymentScheduleRepository, appLogger));
  }
}
