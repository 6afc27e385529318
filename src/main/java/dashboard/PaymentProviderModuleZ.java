package dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.analytics4.AnalyticsProvider;
import flags.FeatureFlagManager2;
import app.logging.AppLogger;
import app.money.MoneyFormatter;
import navigation3.ScreenProvider;
import referral.ReferralRepository;
import app.referrals.card.ReferralsCardViewModel;

/**
 * Needs the ReferralRepository from provideU; six arguments are forwarded unchanged and in order
 * to provideReferralsViewModelFactory.
 */
public final class PaymentProviderModuleZ implements Factory<ReferralsCardViewModel.Factory> {
  /**
   * navigation is typed ScreenProvider here, not QuickActionResolver as in provideY.
   */
  public static ReferralsCardViewModel.Factory provideZ(ScreenProvider navigation,
      FeatureFlagManager2 featureFlagManager, ReferralRepository referralRepository,
      AnalyticsProvider analyticsProvider, AppLogger appLogger, MoneyFormatter moneyFormatter) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideReferralsViewModelFactory(navigation, featureFlagManager, referralRepository, analyticsProvider, appLogger, moneyFormatter));
  }
}
