/*
 * Supplies a BalanceCardsViewModelFactory on demand as a Dagger Factory by forwarding five
 * injected values to DashboardModule.INSTANCE.balanceCardsViewModelFactory. Its first two inputs
 * are the types that PaymentProviderModuleA and B produce. Its output is the input
 * PaymentProviderModuleM takes, so the types link those factories into one chain. get() reads the
 * five stored providers in order and calls provideN.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.analytics4.AnalyticsProvider;
import dashboard.balance.BalanceCardsViewModel;
import app.money.MoneyFormatter;
import dashboard.usecase.BalanceCardsUseCase;
import dashboard.usecase.BalanceCardsUseCase2;
import dashboard.usecase.CardBalanceSource;

public final class PaymentProviderModuleN implements Factory<BalanceCardsViewModel.BalanceCardsViewModelFactory> {
  /**
   * Passes both use cases, the formatter, analytics and balance source in this order; a null
   * module result throws NullPointerException.
   */
  public static BalanceCardsViewModel.BalanceCardsViewModelFactory provideN(
      BalanceCardsUseCase balanceCardsUseCase, BalanceCardsUseCase2 balanceCardsUseCase2, MoneyFormatter moneyFormatter, AnalyticsProvider analyticsProvider,
      CardBalanceSource cardBalanceSource) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.balanceCardsViewModelFactory(balanceCardsUseCase, balanceCardsUseCase2, moneyFormatter, analyticsProvider, cardBalanceSource));
  }

  private final Provider<BalanceCardsUseCase> balanceCardsUseCaseProvider;
  private final Provider<BalanceCardsUseCase2> balanceCardsUseCase2Provider;
  private final Provider<MoneyFormatter> moneyFormatterProvider;
  private final Provider<AnalyticsProvider> analyticsProviderProvider;
  private final Provider<CardBalanceSource> cardBalanceSourceProvider;

  /**
   * Only assigns the five providers; no value is fetched until get().
   */
  public PaymentProviderModuleN(Provider<BalanceCardsUseCase> balanceCardsUseCaseProvider, Provider<BalanceCardsUseCase2> balanceCardsUseCase2Provider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<AnalyticsProvider> analyticsProviderProvider, Provider<CardBalanceSource> cardBalanceSourceProvider) {
    this.balanceCardsUseCaseProvider = balanceCardsUseCaseProvider;
    this.balanceCardsUseCase2Provider = balanceCardsUseCase2Provider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.cardBalanceSourceProvider = cardBalanceSourceProvider;
  }

  @Override
  public BalanceCardsViewModel.BalanceCardsViewModelFactory get() {
    // No instance is kept between calls, so each get() reads all five providers again.
    return provideN(balanceCardsUseCaseProvider.get(), balanceCardsUseCase2Provider.get(), moneyFormatterProvider.get(), analyticsProviderProvider.get(), cardBalanceSourceProvider.get());
  }
}
