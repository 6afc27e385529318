/*
 * Builds app.heatpump.apollo.PerformanceRepository from an ApolloClient and a logger via
 * RepositoryModule. PerformanceRepositoryFactory takes this type as input and pairs it with the
 * account selection.
 */
package app.di4;

import app.heatpump.apollo.PerformanceRepository;
import app.logging.AppLogger;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApolloPerformanceRepositoryFactory
        implements Factory<PerformanceRepository> {

    public static PerformanceRepository create(ApolloClient apolloClient, AppLogger appLogger) {
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.providePerformanceRepository(apolloClient, appLogger)
        );
    }
}
