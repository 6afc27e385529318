package dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.analytics4.AnalyticsProvider;
import flags.FeatureFlagManager2;
import app.latestnews.LatestNewsViewModel;
import app.logging.AppLogger;
import app.news.LatestNewsRepository;

/**
 * Needs the LatestNewsRepository from provideS; its result becomes the only input of provideR.
 */
public final class PaymentProviderModuleT implements Factory<LatestNewsViewModel.Factory> {
  public static LatestNewsViewModel.Factory provideT(AnalyticsProvider analyticsProvider,
      FeatureFlagManager2 featureFlagManager, LatestNewsRepository latestNewsRepository,
      AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideLatestNewsViewModelFactory(analyticsProvider, featureFlagManager, latestNewsRepository, appLogger));
  }
}
