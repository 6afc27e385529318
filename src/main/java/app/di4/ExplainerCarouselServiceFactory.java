package app.di4;

import app.explainer.ExplainerCarouselService;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExplainerCarouselServiceFactory
        implements Factory<ExplainerCarouselService> {

    /**
     * Builds the carousel service over the given GraphQL client; each call delegates afresh.
     */
    public static ExplainerCarouselService create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideExplainerCarouselService(apolloClient)
        );
    }
}
