/*
 * Supplies a ComposeViewModelFactory for the performance view. get() reads seven dependencies from
 * providers, and create forwards them in the same order to
 * FeatureProviders.INSTANCE.createPerformanceFactory, rejecting a null result.
 */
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
     * The PerformanceRepository parameter is heatpump.performance.PerformanceRepository, the type
     * PerformanceRepositoryFactory returns, not the app.heatpump.apollo one. Passing the latter
     * does not compile unless it is a subtype.
     */
    public static ComposeViewModelFactory<?, ?> create(
            PerformanceRepository performanceRepository,
            AccountApi accountApi,
            SolvoNixViewModel.Factory solvoNixFactory,
            FeatureFlagManager2 featureFlagManager,
            AnalyticsProvider analyticsProvider,
            Clock clock,
            AppLogger appLogger) {
        // The seven arguments go in declaration order: repository, AccountApi, the SolvoNix view
        // model factory, flags, analytics, Clock and logger. A null from FeatureProviders throws
        // NullPointerException.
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

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<PerformanceRepository> performanceRepository;
    private final dagger.internal.Provider<AccountApi> accountApi;
    /**
     * A nested factory for SolvoNixViewModel is an input, so this factory depends on that binding
     * being present.
     */
    private final dagger.internal.Provider<SolvoNixViewModel.Factory> solvoNixFactory;
    private final dagger.internal.Provider<FeatureFlagManager2> featureFlagManager;
    private final dagger.internal.Provider<AnalyticsProvider> analyticsProvider;
    private final dagger.internal.Provider<Clock> clock;
    private final dagger.internal.Provider<AppLogger> appLogger;

    /**
     * Only stores the seven providers; none is called here.
     */
    public PerformanceViewModelFactory(dagger.internal.Provider<PerformanceRepository> performanceRepository, dagger.internal.Provider<AccountApi> accountApi, dagger.internal.Provider<SolvoNixViewModel.Factory> solvoNixFactory, dagger.internal.Provider<FeatureFlagManager2> featureFlagManager, dagger.internal.Provider<AnalyticsProvider> analyticsProvider, dagger.internal.Provider<Clock> clock, dagger.internal.Provider<AppLogger> appLogger) {
        this.performanceRepository = performanceRepository;
        this.accountApi = accountApi;
        this.solvoNixFactory = solvoNixFactory;
        this.featureFlagManager = featureFlagManager;
        this.analyticsProvider = analyticsProvider;
        this.clock = clock;
        this.appLogger = appLogger;
    }

    @Override
    public ComposeViewModelFactory<?, ?> get() {
        // Each call reads all seven providers, performanceRepository first and appLogger last,
        // before calling create.
        return create(performanceRepository.get(), accountApi.get(), solvoNixFactory.get(), featureFlagManager.get(), analyticsProvider.get(), clock.get(), appLogger.get());
    }
}
