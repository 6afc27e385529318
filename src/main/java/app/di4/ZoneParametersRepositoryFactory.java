package app.di4;

import app.heatpump.apollo.ZoneParametersRepository;
import graphql.ApolloClient;
import provider.Factory;
import provider.Preconditions;

public final class ZoneParametersRepositoryFactory
        implements Factory<ZoneParametersRepository> {

    /**
     * Builds the zone parameters repository over the given client; nothing is cached here.
     */
    public static ZoneParametersRepository create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.instance.provideZoneParametersRepository(apolloClient)
        );
    }
}
