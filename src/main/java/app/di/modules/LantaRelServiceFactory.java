/*
 * Builds the LantaRelService from an ApolloClient. get() fetches the client from its provider each
 * time, and create passes it to CoreServiceModule.Companion.provideCoreService.
 */
package app.di.modules;

import app.lantarel.LantaRelService;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class LantaRelServiceFactory
        implements Factory<LantaRelService> {

    public static LantaRelService create(ApolloClient apolloClient) {
        // A null service triggers NullPointerException via Preconditions.checkNotNull.
        return Preconditions.checkNotNull(
                CoreServiceModule.Companion.provideCoreService(apolloClient)
        );
    }

    private final Provider<ApolloClient> apolloClientProvider;

    public LantaRelServiceFactory(Provider<ApolloClient> apolloClientProvider) {
        this.apolloClientProvider = apolloClientProvider;
    }

    @Override
    public LantaRelService get() {
        return create(apolloClientProvider.get());
    }
}
