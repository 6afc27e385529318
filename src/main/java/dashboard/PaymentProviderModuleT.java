/*
 * Supplies a LatestNewsViewModel.Factory on demand by forwarding analytics, a feature flag
 * manager, a LatestNewsRepository and an AppLogger to
 * DashboardModule.INSTANCE.latestNewsCardViewModel. The repository is the type
 * PaymentProviderModuleS produces, and the output is the input PaymentProviderModuleR takes. get()
 * reads four stored providers left to right and calls provideT.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.analytics4.AnalyticsProvider;
import flags.FeatureFlagManager2;
import app.latestnews.LatestNewsViewModel;
import app.logging.AppLogger;
import app.news.LatestNewsRepository;

public final class PaymentProviderModuleT implements Factory<LatestNewsViewModel.Factory> {
  public static LatestNewsViewModel.Factory provideT(AnalyticsProvider analyticsProvider,
      FeatureFlagManager2 featureFlagManager, LatestNewsRepository latestNewsRepository,
      AppLogger appLogger) {
    // Argument order matches the parameters; a null result from the module is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.latestNewsCardViewModel(analyticsProvider, featureFlagManager, latestNewsRepository, appLogger));
  }

  private final Provider<AnalyticsProvider> analyticsProviderProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  private final Provider<LatestNewsRepository> latestNewsRepositoryProvider;
  private final Provider<AppLogger> appLoggerProvider;

  /**
   * Assigns the providers only; reading them is deferred to get().
   */
  public PaymentProviderModuleT(Provider<AnalyticsProvider> analyticsProviderProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<LatestNewsRepository> latestNewsRepositoryProvider, Provider<AppLogger> appLoggerProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.latestNewsRepositoryProvider = latestNewsRepositoryProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public LatestNewsViewModel.Factory get() {
    return provideT(analyticsProviderProvider.get(), featureFlagManagerProvider.get(), latestNewsRepositoryProvider.get(), appLoggerProvider.get());
  }
}
