package app.di4;

import app.backend.selection.BackendSelectionRepository;
import directdebit.CurrencyBalanceService;
import payment.PaymentAdequacyRepository;

public final class ProviderBinding62 implements Uf.e_2<PaymentAdequacyRepository> {
  public static PaymentAdequacyRepository provide(BackendSelectionRepository backendSelectionProvider,
      CurrencyBalanceService currencyBalanceService) {
    // Takes the balance service type that ProviderBinding42 yields, and both inputs go to the UK
    // adequacy service in order.
    return Uf.h_2.d(UkPaymentModule.instance.provideUkAdequacyService(backendSelectionProvider, currencyBalanceService));
  }
}
