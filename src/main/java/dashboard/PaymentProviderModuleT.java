package dashboard;

import Uf.e_2;
import Uf.h_2;

import app.analytics4.AnalyticsProvider;
import flags.FeatureFlagManager2;
import app.latestnews.LatestNewsViewModel;
import app.logging.AppLogger;
import app.news.LatestNewsRepository;

/**
 * Needs the LatestNewsRepository from provideS; its result becomes the only input of provideR.
 */
public final class PaymentProviderModuleT implements e_2<LatestNewsViewModel.Factory> {
  public static LatestNewsViewModel.Factory provideT(AnalyticsProvider analyticsProvider,
      FeatureFlagManager2 featureFlagManager, LatestNewsRepository latestNewsRepository,
      AppLogger appLogger) {
    return h_2.d(DashboardModule.INSTANCE.provideLatestNewsViewModelFactory(analyticsProvider, featureFlagManager, latestNewsRepository, appLogger));
  }
}
