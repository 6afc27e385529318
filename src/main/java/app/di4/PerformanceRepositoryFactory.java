/*
 * Turns app.heatpump.apollo.PerformanceRepository into heatpump.performance.PerformanceRepository
 * by pairing it with the account selection in
 * ServiceProvidersModule.INSTANCE.createPerformanceRepository.
 */
package app.di4;

import app.selection.AccountSelectionRepository;
import heatpump.performance.PerformanceRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PerformanceRepositoryFactory
        implements Factory<PerformanceRepository> {
    /**
     * Two types share the simple name PerformanceRepository. This provider yields
     * app.heatpump.apollo.PerformanceRepository, the type ApolloPerformanceRepositoryFactory
     * returns, while the imported name and return type are
     * heatpump.performance.PerformanceRepository.
     */
    private final Provider<app.heatpump.apollo.PerformanceRepository> performanceRepositoryProvider;
    private final Provider<AccountSelectionRepository> accountSelectionRepositoryProvider;

    public PerformanceRepositoryFactory(Provider<app.heatpump.apollo.PerformanceRepository> performanceRepositoryProvider, Provider<AccountSelectionRepository> accountSelectionRepositoryProvider) {
        this.performanceRepositoryProvider = performanceRepositoryProvider;
        this.accountSelectionRepositoryProvider = accountSelectionRepositoryProvider;
    }

    @Override
    public PerformanceRepository get() {
        // Both javax.inject providers are read on every call, and then the module is called once.
        return create(performanceRepositoryProvider.get(), accountSelectionRepositoryProvider.get());
    }

    public static PerformanceRepository create(app.heatpump.apollo.PerformanceRepository performanceRepository, AccountSelectionRepository accountSelectionRepository) {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createPerformanceRepository(performanceRepository, accountSelectionRepository)
        );
    }
}
