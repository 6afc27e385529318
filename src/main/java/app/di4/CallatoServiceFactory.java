package app.di4;

import app.callato.service.CallatoService;
import graphql.ApolloClient;
import provider.Factory;
import provider.Preconditions;

public final class CallatoServiceFactory
        implements Factory<CallatoService> {

    /**
     * Builds the service over the client; CallatoRepositoryFactory takes the result.
     */
    public static CallatoService create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.instance.provideCallatoService(apolloClient)
        );
    }
}
