package app.di4;

import app.selection.AccountSelectionRepository;
import heatpump.performance.PerformanceRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceRepositoryFactory
        implements Factory<PerformanceRepository> {

    /**
     * Two types share the name PerformanceRepository: the parameter is the app.heatpump.apollo
     * one, while the result is the heatpump.performance one.
     */
    public static PerformanceRepository create(app.heatpump.apollo.PerformanceRepository performanceRepository, AccountSelectionRepository accountSelectionRepository) {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createPerformanceRepository(performanceRepository, accountSelectionRepository)
        );
    }
}
