/*
 * Supplies a ZoneParametersRepository via
 * RepositoryModule.INSTANCE.provideZoneParametersRepository from an ApolloClient held as an
 * instance, not a provider.
 */
package app.di4;

import app.heatpump.apollo.ZoneParametersRepository;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoneParametersRepositoryFactory
        implements Factory<ZoneParametersRepository> {

    private final ApolloClient apolloClient;

    public ZoneParametersRepositoryFactory(ApolloClient apolloClient) {
        this.apolloClient = apolloClient;
    }

    @Override
    public ZoneParametersRepository get() {
        // Passes the same stored client on every call but calls the module each time, so repeated
        // calls share a repository only if the module returns one.
        return create(apolloClient);
    }

    public static ZoneParametersRepository create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideZoneParametersRepository(apolloClient)
        );
    }
}
