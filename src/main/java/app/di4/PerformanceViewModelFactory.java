package app.di4;

import app.account.AccountApi;
import app.analytics4.AnalyticsProvider;
import heatpump.performance.PerformanceRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModelFactory;
import app.timeperiod2.SolvoNixViewModel;
import flags.FeatureFlagManager2;
import kotlin.time.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceViewModelFactory
        implements Factory<ComposeViewModelFactory<?, ?>> {

    /**
     * Takes the heatpump.performance PerformanceRepository, the one PerformanceRepositoryFactory
     * returns, not the apollo one. It receives the time-period selector's factory rather than a
     * selector instance. The flag type is FeatureFlagManager, not FeatureFlagManager2.
     */
    public static ComposeViewModelFactory<?, ?> create(
            PerformanceRepository performanceRepository,
            AccountApi accountApi,
            SolvoNixViewModel.Factory solvoNixFactory,
            FeatureFlagManager2 featureFlagManager,
            AnalyticsProvider analyticsProvider,
            Clock clock,
            AppLogger appLogger) {
        return Preconditions.checkNotNull(
                        FeatureProviders.INSTANCE.createPerformanceFactory(
                                performanceRepository,
                                accountApi,
                                solvoNixFactory,
                                featureFlagManager,
                                analyticsProvider,
                                clock,
                                appLogger));
    }
}
