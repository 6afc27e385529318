/*
 * Supplies a ScreenContentFactory on demand by passing a BalanceCardsViewModelFactory, the type
 * PaymentProviderModuleN produces, to DashboardModule.INSTANCE.balanceCards and null-checking the
 * result. ScreenContentFactory is the element type of the set PaymentProviderModuleL takes.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import dashboard.balance.BalanceCardsViewModel;
import ui.content.ScreenContentFactory;

public final class PaymentProviderModuleM implements Factory<ScreenContentFactory> {
  public static ScreenContentFactory provideM(
      BalanceCardsViewModel.BalanceCardsViewModelFactory balanceCardsViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.balanceCards(balanceCardsViewModelFactory));
  }

  private final Provider<BalanceCardsViewModel.BalanceCardsViewModelFactory> balanceCardsViewModelFactoryProvider;

  public PaymentProviderModuleM(Provider<BalanceCardsViewModel.BalanceCardsViewModelFactory> balanceCardsViewModelFactoryProvider) {
    this.balanceCardsViewModelFactoryProvider = balanceCardsViewModelFactoryProvider;
  }

  @Override
  public ScreenContentFactory get() {
    // Reads the provider and calls the module anew on each get().
    return provideM(balanceCardsViewModelFactoryProvider.get());
  }
}
