/*
 * Supplies a ComposeViewModel from ViewModelFactoryModule.INSTANCE.provideStripePaymentsFactory,
 * passing a selection repository, a StripePaymentsManager, account, ledger and payment instruction
 * repositories, an EndpointConfigProvider and a logger in declared order. The seven arguments are
 * forwarded unchanged, and checkNotNullFromProvides throws NullPointerException if the module
 * returns null.
 */
package app.di4;

import account.AccountRepository;
import app.backend.selection.BackendSelectionRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import payment.stripe.StripePaymentsManager;
import app.endpoint.EndpointConfigProvider;
import repository.LedgerRepository;
import mobile.kraken.payment.PaymentInstructionRepository;

public final class ProviderBinding81 implements dagger.internal.Factory<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> provide(BackendSelectionRepository selectionRepository,
      StripePaymentsManager stripePaymentsManager, AccountRepository accountRepository,
      LedgerRepository ledgerRepository, PaymentInstructionRepository paymentInstructionRepository,
      EndpointConfigProvider endpointConfigProvider, AppLogger appLogger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideStripePaymentsFactory(selectionRepository, stripePaymentsManager, accountRepository, ledgerRepository, paymentInstructionRepository, endpointConfigProvider, appLogger));
  }
}
