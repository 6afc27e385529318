package app.di4;

import app.backend.selection.BackendSelectionRepository;
import account.AccountRepository;
import app.mvi.ComposeViewModelFactory;
import app.analytics4.AnalyticsProvider;
import paymentmethods.SelectPaymentMethodOptions;

public final class ProviderBinding67 implements Uf.e_2<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(BackendSelectionRepository selectionRepository,
      AccountRepository accountRepository, SelectPaymentMethodOptions paymentMethodOptions,
      AnalyticsProvider analyticsProvider) {
    // Four dependencies are forwarded in declared order, and the payment method options are
    // injected, so this class never builds them itself.
    return Uf.h_2.d(ViewModelFactoryModule.instance.provideSelectPaymentMethodFactory(selectionRepository, accountRepository, paymentMethodOptions, analyticsProvider));
  }
}
