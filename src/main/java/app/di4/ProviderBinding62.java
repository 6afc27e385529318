/*
 * Supplies PaymentAdequacyRepository from UkPaymentModule.INSTANCE.provideUkAdequacyService, given
 * a KrakenSelectionRepository and a CurrencyBalanceService. The constructor keeps a provider for
 * each, and get() resolves both and passes them to the static provide.
 */
package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import directdebit.CurrencyBalanceService;
import payment.PaymentAdequacyRepository;

public final class ProviderBinding62 implements dagger.internal.Factory<PaymentAdequacyRepository> {
  public static PaymentAdequacyRepository provide(KrakenSelectionRepository backendSelectionProvider,
      CurrencyBalanceService currencyBalanceService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UkPaymentModule.INSTANCE.provideUkAdequacyService(backendSelectionProvider, currencyBalanceService));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<KrakenSelectionRepository> backendSelectionProvider;
  private final dagger.internal.Provider<CurrencyBalanceService> currencyBalanceService;

  public ProviderBinding62(dagger.internal.Provider<KrakenSelectionRepository> backendSelectionProvider, dagger.internal.Provider<CurrencyBalanceService> currencyBalanceService) {
    this.backendSelectionProvider = backendSelectionProvider;
    this.currencyBalanceService = currencyBalanceService;
  }

  @Override
  public PaymentAdequacyRepository get() {
    // The selection provider is asked before the balance service because arguments are evaluated
    // left to right. A null from the module then becomes a NullPointerException inside provide.
    return provide(backendSelectionProvider.get(), currencyBalanceService.get());
  }
}
