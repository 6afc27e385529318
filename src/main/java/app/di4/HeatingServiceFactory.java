/*
 * Supplies a HeatingService built over an ApolloClient with a logger. get() reads both
 * javax.inject providers, and create calls RepositoryModule.INSTANCE.provideHeatingService.
 */
package app.di4;

import app.heatpump.apollo.HeatingService;
import app.logging.AppLogger;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HeatingServiceFactory
        implements Factory<HeatingService> {

    private final Provider<ApolloClient> apolloClientProvider;
    private final Provider<AppLogger> appLoggerProvider;

    public HeatingServiceFactory(Provider<ApolloClient> apolloClientProvider,
            Provider<AppLogger> appLoggerProvider) {
        this.apolloClientProvider = apolloClientProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    @Override
    public HeatingService get() {
        // The client is read first, then the logger. Both are read on every call, so the module is
        // called once per get().
        return create(apolloClientProvider.get(), appLoggerProvider.get());
    }

    /**
     * Needs a logger as well as the client; BelmeTiaApiFactory consumes the resulting
     * HeatingService.
     */
    public static HeatingService create(ApolloClient apolloClient, AppLogger appLogger) {
        // A null service throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideHeatingService(apolloClient, appLogger)
        );
    }
}
