/*
 * Supplies a LatestNewsApiService on demand by passing an ApolloClient and a ServicePathProvider
 * to ContentModule.INSTANCE.provideStoryRepository. The result is null-checked before return, and
 * PaymentProviderModuleS takes it as its second input.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.news.LatestNewsApiService;
import app.urls.ServicePathProvider;

public final class PaymentProviderModuleJ implements Factory<LatestNewsApiService> {
  public static LatestNewsApiService provideJ(com.apollographql.apollo.ApolloClient apolloClient,
      ServicePathProvider servicePathProvider) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.provideStoryRepository(apolloClient, servicePathProvider));
  }

  private final Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider;
  private final Provider<ServicePathProvider> servicePathProviderProvider;

  /**
   * Stores both providers without reading them; get() reads the client first, then the path
   * provider.
   */
  public PaymentProviderModuleJ(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider, Provider<ServicePathProvider> servicePathProviderProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.servicePathProviderProvider = servicePathProviderProvider;
  }

  @Override
  public LatestNewsApiService get() {
    return provideJ(apolloClientProvider.get(), servicePathProviderProvider.get());
  }
}
