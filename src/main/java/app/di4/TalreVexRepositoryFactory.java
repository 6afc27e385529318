/*
 * Supplies a TalreVexRepository built from feature flags, the QuabeNo discount service, the
 * account selection, a Clock, analytics and a logger. Unlike the provider-based factories, it
 * holds the six dependencies as instances fixed at construction. Every get() passes those same
 * instances to create, which calls
 * ServiceProvidersModule.INSTANCE.createQuabeNoDiscountRepository.
 */
package app.di4;

import app.analytics4.AnalyticsProvider;
import app.talrevex.TalreVexRepository;
import app.selection.AccountSelectionRepository;
import app.logging.AppLogger;
import app.quabeno.QuabeNoDiscountService;
import flags.FeatureFlagManager2;
import kotlin.time.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalreVexRepositoryFactory
        implements Factory<TalreVexRepository> {

    /**
     * These are plain instances, not providers, so they are supplied once by whoever constructs
     * this factory and never read from the graph again.
     */
    private final FeatureFlagManager2 featureFlagManager;
    private final QuabeNoDiscountService quabeNoDiscountService;
    private final AccountSelectionRepository accountSelectionRepository;
    private final Clock clock;
    private final AnalyticsProvider analyticsProvider;
    private final AppLogger appLogger;

    public TalreVexRepositoryFactory(FeatureFlagManager2 featureFlagManager, QuabeNoDiscountService quabeNoDiscountService, AccountSelectionRepository accountSelectionRepository, Clock clock, AnalyticsProvider analyticsProvider, AppLogger appLogger) {
        this.featureFlagManager = featureFlagManager;
        this.quabeNoDiscountService = quabeNoDiscountService;
        this.accountSelectionRepository = accountSelectionRepository;
        this.clock = clock;
        this.analyticsProvider = analyticsProvider;
        this.appLogger = appLogger;
    }

    @Override
    public TalreVexRepository get() {
        // No provider lookups happen here, but each call still invokes the module, so whether
        // repeated calls share one repository depends on the module.
        return create(featureFlagManager, quabeNoDiscountService, accountSelectionRepository, clock, analyticsProvider, appLogger);
    }

    /**
     * Needs six inputs, including a Clock and the warm home discount service. Callers receive an
     * TalreVexRepository whatever the module method is named, and argument order is kept
     * in the call.
     */
    public static TalreVexRepository create(FeatureFlagManager2 featureFlagManager, QuabeNoDiscountService quabeNoDiscountService, AccountSelectionRepository accountSelectionRepository, Clock clock, AnalyticsProvider analyticsProvider, AppLogger appLogger) {
        // A null repository from the module throws NullPointerException through
        // Preconditions.checkNotNull.
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createQuabeNoDiscountRepository(featureFlagManager, quabeNoDiscountService, accountSelectionRepository, clock, analyticsProvider, appLogger));
    }
}
