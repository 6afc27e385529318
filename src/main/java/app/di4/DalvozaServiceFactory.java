/*
 * Supplies a DalvozaService built over an ApolloClient. get() reads the client from a javax.inject
 * provider, and create calls RepositoryModule.INSTANCE.provideDalvozaService.
 */
package app.di4;

import com.apollographql.apollo.ApolloClient;
import dalvoza.DalvozaService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DalvozaServiceFactory
        implements Factory<DalvozaService> {

    private final Provider<ApolloClient> apolloClientProvider;

    public DalvozaServiceFactory(Provider<ApolloClient> apolloClientProvider) {
        this.apolloClientProvider = apolloClientProvider;
    }

    @Override
    public DalvozaService get() {
        // The client provider is read on every call, and a null service throws
        // NullPointerException inside create.
        return create(apolloClientProvider.get());
    }

    /**
     * Builds the service over the client; DalvozaAccountInfoRepositoryFactory consumes it.
     */
    public static DalvozaService create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideDalvozaService(apolloClient)
        );
    }
}
