/*
 * Dagger factory for LocalizedContentSource, built by provideStoryblokPageService from an
 * ApolloClient and a ServicePathProvider; ResourceFactory takes this type as its second input.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.urls.ServicePathProvider;
import app.kraken.localization.LocalizedContentSource;

public final class ResolverFactory implements Factory<LocalizedContentSource> {
  public static LocalizedContentSource create(ApolloClient apolloClient,
      ServicePathProvider pathProvider) {
    // checkNotNullFromProvides throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStoryblokPageService(apolloClient, pathProvider));
  }

  private final Provider<ApolloClient> apolloClientProvider;
  private final Provider<ServicePathProvider> pathProviderProvider;

  public ResolverFactory(Provider<ApolloClient> apolloClientProvider, Provider<ServicePathProvider> pathProviderProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.pathProviderProvider = pathProviderProvider;
  }

  @Override
  public LocalizedContentSource get() {
    // Both providers are resolved per call, client first, matching create()'s parameter order.
    return create(apolloClientProvider.get(), pathProviderProvider.get());
  }
}
