package dashboard;

import Uf.e_2;
import Uf.h_2;

import app.analytics4.AnalyticsProvider;
import dashboard.balance.BalanceCardsViewModel;
import app.money.MoneyFormatter;
import dashboard.usecase.BalanceCardsUseCase;
import dashboard.usecase.BalanceCardsUseCase2;
import dashboard.usecase.CardBalanceSource;

/**
 * Needs both balance use cases, from provideA and provideB. Their types differ, so swapping them
 * will not compile. The result feeds provideM.
 */
public final class PaymentProviderModuleN implements e_2<BalanceCardsViewModel.BalanceCardsViewModelFactory> {
  public static BalanceCardsViewModel.BalanceCardsViewModelFactory provideN(
      BalanceCardsUseCase balanceCardsUseCase, BalanceCardsUseCase2 balanceCardsUseCase2, MoneyFormatter moneyFormatter, AnalyticsProvider analyticsProvider,
      CardBalanceSource cardBalanceSource) {
    return h_2.d(DashboardModule.INSTANCE.provideBalanceCardsViewModelFactory(balanceCardsUseCase, balanceCardsUseCase2, moneyFormatter, analyticsProvider, cardBalanceSource));
  }
}
