/*
 * Dagger factory for ValuePropositionService, produced by provideStoryblokContentRepository from
 * an ApolloClient and a ServicePathProvider. It has the same two inputs as
 * AnnotationContextFactory, ContextFactory and ResolverFactory, but calls a different module
 * method and yields a different type.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.urls.ServicePathProvider;
import devices.valueproposition.ValuePropositionService;

public final class LocalizationFactory implements Factory<ValuePropositionService> {
  public static ValuePropositionService create(ApolloClient apolloClient,
      ServicePathProvider pathProvider) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStoryblokContentRepository(apolloClient, pathProvider));
  }

  private final Provider<ApolloClient> apolloClientProvider;
  private final Provider<ServicePathProvider> pathProviderProvider;

  public LocalizationFactory(Provider<ApolloClient> apolloClientProvider, Provider<ServicePathProvider> pathProviderProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.pathProviderProvider = pathProviderProvider;
  }

  @Override
  public ValuePropositionService get() {
    // Both providers are read on every call, client first.
    return create(apolloClientProvider.get(), pathProviderProvider.get());
  }
}
