/*
 * Supplies an ExplainerCarouselService. get() reads an ApolloClient from a javax.inject provider,
 * and create passes it to RepositoryModule.INSTANCE.provideExplainerCarouselService.
 */
package app.di4;

import app.explainer.ExplainerCarouselService;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExplainerCarouselServiceFactory
        implements Factory<ExplainerCarouselService> {

    private final Provider<ApolloClient> apolloClientProvider;

    public ExplainerCarouselServiceFactory(Provider<ApolloClient> apolloClientProvider) {
        this.apolloClientProvider = apolloClientProvider;
    }

    @Override
    public ExplainerCarouselService get() {
        return create(apolloClientProvider.get());
    }

    /**
     * Being static, this can be called without a factory instance. A null service throws
     * NullPointerException via Preconditions.checkNotNull.
     */
    public static ExplainerCarouselService create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideExplainerCarouselService(apolloClient)
        );
    }
}
