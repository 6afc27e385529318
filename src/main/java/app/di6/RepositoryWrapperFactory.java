/*
 * Produces an ApolloClient from another ApolloClient, an EnvironmentBaseUrlProvider and the
 * DebugOperationNameInterceptor, through
 * NetworkModule.INSTANCE.provideKrakenClient$kraken_android. Input and output are both
 * ApolloClient, so apolloClientProvider must be a different binding, such as BaseClientFactory's.
 * Otherwise get() would call itself without end.
 */
package app.di6;

import com.apollographql.apollo.ApolloClient;
import app.baseurl.EnvironmentBaseUrlProvider;
import interceptors.DebugOperationNameInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class RepositoryWrapperFactory implements Factory<ApolloClient> {
  /**
   * A null return throws NullPointerException. The module method runs again on every get(), with
   * whatever client the provider yields at that moment.
   */
  public static ApolloClient create(ApolloClient apolloClient,
      EnvironmentBaseUrlProvider environmentBaseUrlProvider,
      DebugOperationNameInterceptor debugOperationNameInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKrakenClient$kraken_android(apolloClient, environmentBaseUrlProvider, debugOperationNameInterceptor));
  }

  private final Provider<ApolloClient> apolloClientProvider;
  private final Provider<EnvironmentBaseUrlProvider> environmentBaseUrlProviderProvider;
  private final Provider<DebugOperationNameInterceptor> debugOperationNameInterceptorProvider;

  public RepositoryWrapperFactory(Provider<ApolloClient> apolloClientProvider, Provider<EnvironmentBaseUrlProvider> environmentBaseUrlProviderProvider, Provider<DebugOperationNameInterceptor> debugOperationNameInterceptorProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.environmentBaseUrlProviderProvider = environmentBaseUrlProviderProvider;
    this.debugOperationNameInterceptorProvider = debugOperationNameInterceptorProvider;
  }

  @Override
  public ApolloClient get() {
    return create(apolloClientProvider.get(), environmentBaseUrlProviderProvider.get(), debugOperationNameInterceptorProvider.get());
  }
}
