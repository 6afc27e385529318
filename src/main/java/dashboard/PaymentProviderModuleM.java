package dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dashboard.balance.BalanceCardsViewModel;
import ui.content.ScreenContentFactory;

/**
 * Wraps the factory that provideN returns into a ScreenContentFactory.
 */
public final class PaymentProviderModuleM implements Factory<ScreenContentFactory> {
  public static ScreenContentFactory provideM(
      BalanceCardsViewModel.BalanceCardsViewModelFactory balanceCardsViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideBalanceCardsItem(balanceCardsViewModelFactory));
  }
}
