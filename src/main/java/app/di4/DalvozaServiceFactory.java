package app.di4;

import com.apollographql.apollo.ApolloClient;
import dalvoza.DalvozaService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvozaServiceFactory
        implements Factory<DalvozaService> {

    /**
     * Builds the service over the client; DalvozaAccountInfoRepositoryFactory consumes it.
     */
    public static DalvozaService create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideDalvozaService(apolloClient)
        );
    }
}
