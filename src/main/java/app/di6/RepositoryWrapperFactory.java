package app.di6;

import app.baseurl.EnvironmentBaseUrlProvider;
import interceptor.DebugOperationNameInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class RepositoryWrapperFactory implements Factory<L4.b_2> {
  public static L4.b_2 create(L4.b_2 apolloClient,
      EnvironmentBaseUrlProvider environmentBaseUrlProvider,
      DebugOperationNameInterceptor debugOperationNameInterceptor) {
    // Derives a further L4.b_2 from the given apolloClient, the environment base URL provider and
    // the debug interceptor.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKrakenClient(apolloClient, environmentBaseUrlProvider, debugOperationNameInterceptor));
  }

  private final Provider<L4.b_2> apolloClientProvider;
  private final Provider<EnvironmentBaseUrlProvider> environmentBaseUrlProviderProvider;
  private final Provider<DebugOperationNameInterceptor> debugOperationNameInterceptorProvider;

  public RepositoryWrapperFactory(Provider<L4.b_2> apolloClientProvider, Provider<EnvironmentBaseUrlProvider> environmentBaseUrlProviderProvider, Provider<DebugOperationNameInterceptor> debugOperationNameInterceptorProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.environmentBaseUrlProviderProvider = environmentBaseUrlProviderProvider;
    this.debugOperationNameInterceptorProvider = debugOperationNameInterceptorProvider;
  }

  @Override
  public L4.b_2 get() {
    return create(apolloClientProvider.get(), environmentBaseUrlProviderProvider.get(), debugOperationNameInterceptorProvider.get());
  }
}
