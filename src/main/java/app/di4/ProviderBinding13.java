package app.di4;

import app.remote.RemoteApi;

public final class ProviderBinding13 implements Uf.e_2<RemoteApi> {
  public static RemoteApi provide(L4.b_2 apolloClient) {
    // The client parameter is the only input to the remote API.
    return Uf.h_2.d(RepositoryModule.instance.provideRemoteApi(apolloClient));
  }
}
