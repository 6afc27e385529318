/*
 * Supplies a ComposeViewModelFactory from
 * ViewModelFactoryModule.INSTANCE.provideSelectPaymentMethodFactory, passing a selection
 * repository, an account repository, payment method options and analytics in declared order. The
 * arguments are forwarded unchanged, and only the module's result is null-checked.
 */
package app.di4;

import app.backend.selection.BackendSelectionRepository;
import account.AccountRepository;
import app.mvi.ComposeViewModelFactory;
import app.analytics4.AnalyticsProvider;
import paymentmethods.SelectPaymentMethodOptions;

public final class ProviderBinding67 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(BackendSelectionRepository selectionRepository,
      AccountRepository accountRepository, SelectPaymentMethodOptions paymentMethodOptions,
      AnalyticsProvider analyticsProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideSelectPaymentMethodFactory(selectionRepository, accountRepository, paymentMethodOptions, analyticsProvider));
  }
}
