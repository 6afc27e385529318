package dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
public final class PaymentProviderModuleN implements Factory<BalanceCardsViewModel.BalanceCardsViewModelFactory> {
  public static BalanceCardsViewModel.BalanceCardsViewModelFactory provideN(
      BalanceCardsUseCase balanceCardsUseCase, BalanceCardsUseCase2 balanceCardsUseCase2, MoneyFormatter moneyFormatter, AnalyticsProvider analyticsProvider,
      CardBalanceSource cardBalanceSource) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideBalanceCardsViewModelFactory(balanceCardsUseCase, balanceCardsUseCase2, moneyFormatter, analyticsProvider, cardBalanceSource));
  }
}
