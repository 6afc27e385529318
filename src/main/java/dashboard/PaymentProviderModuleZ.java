/*
 * Supplies a ReferralsCardViewModel.Factory on demand as a Dagger Factory by forwarding six
 * injected values to DashboardModule.INSTANCE.referralsFactory. One of them is a
 * ReferralRepository, the type PaymentProviderModuleU produces from the ReferralService of
 * PaymentProviderModuleI. The constructor stores six providers, and get() reads each once, in
 * declaration order, before calling provideZ.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.analytics4.AnalyticsProvider;
import flags.FeatureFlagManager2;
import app.logging.AppLogger;
import app.money.MoneyFormatter;
import navigation3.ScreenProvider;
import referral.ReferralRepository;
import app.referrals.card.ReferralsCardViewModel;

public final class PaymentProviderModuleZ implements Factory<ReferralsCardViewModel.Factory> {
  /**
   * The ScreenProvider comes in under the name navigation and goes to the module first; the other
   * five follow in parameter order, and a null result throws NullPointerException.
   */
  public static ReferralsCardViewModel.Factory provideZ(ScreenProvider navigation,
      FeatureFlagManager2 featureFlagManager, ReferralRepository referralRepository,
      AnalyticsProvider analyticsProvider, AppLogger appLogger, MoneyFormatter moneyFormatter) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.referralsFactory(navigation, featureFlagManager, referralRepository, analyticsProvider, appLogger, moneyFormatter));
  }

  private final Provider<ScreenProvider> navigationProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  private final Provider<ReferralRepository> referralRepositoryProvider;
  private final Provider<AnalyticsProvider> analyticsProviderProvider;
  private final Provider<AppLogger> appLoggerProvider;
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  /**
   * Stores the providers without calling or null-checking them.
   */
  public PaymentProviderModuleZ(Provider<ScreenProvider> navigationProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<ReferralRepository> referralRepositoryProvider, Provider<AnalyticsProvider> analyticsProviderProvider, Provider<AppLogger> appLoggerProvider, Provider<MoneyFormatter> moneyFormatterProvider) {
    this.navigationProvider = navigationProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public ReferralsCardViewModel.Factory get() {
    // Each call builds through the module again; no instance is kept here.
    return provideZ(navigationProvider.get(), featureFlagManagerProvider.get(), referralRepositoryProvider.get(), analyticsProviderProvider.get(), appLoggerProvider.get(), moneyFormatterProvider.get());
  }
}
