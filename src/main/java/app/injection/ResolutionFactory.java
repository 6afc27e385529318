/*
 * Dagger factory for FlexDeviceChargeSummaryViewModelFactory, which CompositeFactory takes.
 * provideChargeSummaryFactory on ServiceModule.INSTANCE receives, in this order, the
 * FentaNiaDeviceChargeSummaryRepository ScopeResolverFactory yields, a FeatureFlagManager2, a
 * PlatformSelectionRepository, an AnalyticsProvider and an AppLogger. get() resolves each provider
 * on every call and passes the values straight to create().
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.analytics4.AnalyticsProvider;
import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelFactory;
import app.selection.PlatformSelectionRepository;
import app.logging.AppLogger;
import app.fentania.repository.FentaNiaDeviceChargeSummaryRepository;
import flags.FeatureFlagManager2;

public final class ResolutionFactory implements Factory<FlexDeviceChargeSummaryViewModelFactory> {
  public static FlexDeviceChargeSummaryViewModelFactory create(
      FentaNiaDeviceChargeSummaryRepository chargeSummaryRepository,
      FeatureFlagManager2 flashbakFeatureFlagManager,
      PlatformSelectionRepository platformSelectionRepository,
      AnalyticsProvider analyticsProvider, AppLogger logger) {
    // A null from the module method becomes NullPointerException; otherwise the factory is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeSummaryFactory(chargeSummaryRepository, flashbakFeatureFlagManager, platformSelectionRepository, analyticsProvider, logger));
  }

  private final Provider<FentaNiaDeviceChargeSummaryRepository> chargeSummaryRepositoryProvider;
  /**
   * Same FeatureFlagManager2 type that ExtensionFactory and ScopeBuilderFactory take.
   */
  private final Provider<FeatureFlagManager2> flashbakFeatureFlagManagerProvider;
  private final Provider<PlatformSelectionRepository> platformSelectionRepositoryProvider;
  /**
   * analyticsProvider comes before logger in both the fields and create(), the same order
   * ContextProviderFactory uses and the reverse of SymbolFactory.
   */
  private final Provider<AnalyticsProvider> analyticsProviderProvider;
  private final Provider<AppLogger> loggerProvider;

  public ResolutionFactory(Provider<FentaNiaDeviceChargeSummaryRepository> chargeSummaryRepositoryProvider, Provider<FeatureFlagManager2> flashbakFeatureFlagManagerProvider, Provider<PlatformSelectionRepository> platformSelectionRepositoryProvider, Provider<AnalyticsProvider> analyticsProviderProvider, Provider<AppLogger> loggerProvider) {
    this.chargeSummaryRepositoryProvider = chargeSummaryRepositoryProvider;
    this.flashbakFeatureFlagManagerProvider = flashbakFeatureFlagManagerProvider;
    this.platformSelectionRepositoryProvider = platformSelectionRepositoryProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FlexDeviceChargeSummaryViewModelFactory get() {
    // Arguments are evaluated left to right, so providers run in field order.
    return create(chargeSummaryRepositoryProvider.get(), flashbakFeatureFlagManagerProvider.get(), platformSelectionRepositoryProvider.get(), analyticsProviderProvider.get(), loggerProvider.get());
  }
}
