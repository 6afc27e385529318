package app.di4;

import app.backend.selection.BackendSelectionRepository;
import directdebit.CurrencyBalanceService;
import payment.PaymentAdequacyRepository;

public final class ProviderBinding62 implements dagger.internal.Factory<PaymentAdequacyRepository> {
  public static PaymentAdequacyRepository provide(BackendSelectionRepository backendSelectionProvider,
      CurrencyBalanceService currencyBalanceService) {
    // Takes the balance service type that ProviderBinding42 yields, and both inputs go to the UK
    // adequacy service in order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UkPaymentModule.INSTANCE.provideUkAdequacyService(backendSelectionProvider, currencyBalanceService));
  }
}
