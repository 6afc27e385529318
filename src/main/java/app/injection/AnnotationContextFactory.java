/*
 * Dagger factory that obtains DeviceLocalizedContentSource from provideStoryblokApiService on
 * ServiceModule.INSTANCE, which takes an ApolloClient and a ServicePathProvider. get() resolves
 * both providers, client first, then calls the static create(). Callers that already hold both
 * instances can call create() directly.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.kraken.localization.DeviceLocalizedContentSource;
import app.urls.ServicePathProvider;

public final class AnnotationContextFactory implements Factory<DeviceLocalizedContentSource> {
  public static DeviceLocalizedContentSource create(ApolloClient apolloClient,
      ServicePathProvider pathProvider) {
    // checkNotNullFromProvides rejects a null result with NullPointerException and otherwise
    // returns it unchanged.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStoryblokApiService(apolloClient, pathProvider));
  }

  private final Provider<ApolloClient> apolloClientProvider;
  private final Provider<ServicePathProvider> pathProviderProvider;

  public AnnotationContextFactory(Provider<ApolloClient> apolloClientProvider, Provider<ServicePathProvider> pathProviderProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.pathProviderProvider = pathProviderProvider;
  }

  @Override
  public DeviceLocalizedContentSource get() {
    return create(apolloClientProvider.get(), pathProviderProvider.get());
  }
}
