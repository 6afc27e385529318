package app.di4;

import app.heatpump.apollo.HeatingService;
import app.logging.AppLogger;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeatingServiceFactory
        implements Factory<HeatingService> {

    /**
     * Needs a logger as well as the client; BelmeTiaApiFactory consumes the resulting
     * HeatingService.
     */
    public static HeatingService create(ApolloClient apolloClient, AppLogger appLogger) {
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideHeatingService(apolloClient, appLogger)
        );
    }
}
