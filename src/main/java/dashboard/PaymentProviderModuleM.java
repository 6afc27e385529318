package dashboard;

import Uf.e_2;
import Uf.h_2;

import dashboard.balance.BalanceCardsViewModel;
import ui.content.ScreenContentFactory;

/**
 * Wraps the factory that provideN returns into a ScreenContentFactory.
 */
public final class PaymentProviderModuleM implements e_2<ScreenContentFactory> {
  public static ScreenContentFactory provideM(
      BalanceCardsViewModel.BalanceCardsViewModelFactory balanceCardsViewModelFactory) {
    return h_2.d(DashboardModule.INSTANCE.provideBalanceCardsItem(balanceCardsViewModelFactory));
  }
}
