/*
 * Supplies a NoticeBoardViewModel.ViewModelFactory on demand by forwarding a feature flag manager,
 * a KrakenSelectionService, analytics and an AppLogger to
 * DashboardModule.INSTANCE.notesCardFactory. Its output is the input PaymentProviderModuleV takes.
 * The constructor stores four providers, and get() reads each once, left to right, before calling
 * provideW.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.analytics4.AnalyticsProvider;
import flags.FeatureFlagManager2;
import kraken.KrakenSelectionService;
import app.logging.AppLogger;
import dashboard.noticeboard.NoticeBoardViewModel;

public final class PaymentProviderModuleW implements Factory<NoticeBoardViewModel.ViewModelFactory> {
  /**
   * Flags come first here, unlike PaymentProviderModuleT where analytics leads; the module
   * receives the values in this parameter order, and a null result throws NullPointerException.
   */
  public static NoticeBoardViewModel.ViewModelFactory provideW(
      FeatureFlagManager2 featureFlagManager, KrakenSelectionService krakenSelectionService,
      AnalyticsProvider analyticsProvider, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.notesCardFactory(featureFlagManager, krakenSelectionService, analyticsProvider, appLogger));
  }

  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  private final Provider<KrakenSelectionService> krakenSelectionServiceProvider;
  private final Provider<AnalyticsProvider> analyticsProviderProvider;
  private final Provider<AppLogger> appLoggerProvider;

  /**
   * No provider is called during construction.
   */
  public PaymentProviderModuleW(Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<KrakenSelectionService> krakenSelectionServiceProvider, Provider<AnalyticsProvider> analyticsProviderProvider, Provider<AppLogger> appLoggerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.krakenSelectionServiceProvider = krakenSelectionServiceProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public NoticeBoardViewModel.ViewModelFactory get() {
    // A throwing provider stops the call before later providers and the module run.
    return provideW(featureFlagManagerProvider.get(), krakenSelectionServiceProvider.get(), analyticsProviderProvider.get(), appLoggerProvider.get());
  }
}
