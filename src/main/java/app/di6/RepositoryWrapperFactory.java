package app.di6;

import app.baseurl.EnvironmentBaseUrlProvider;
import interceptor.DebugOperationNameInterceptor;

import Uf.e_2;

import Uf.h_2;

public final class RepositoryWrapperFactory implements e_2<L4.b_2> {
  public static L4.b_2 create(L4.b_2 apolloClient,
      EnvironmentBaseUrlProvider environmentBaseUrlProvider,
      DebugOperationNameInterceptor debugOperationNameInterceptor) {
    // Derives a further L4.b_2 from the given apolloClient, the environment base URL provider and
    // the debug interceptor.
    return h_2.d(NetworkModule.INSTANCE.provideKrakenClient(apolloClient, environmentBaseUrlProvider, debugOperationNameInterceptor));
  }
}
