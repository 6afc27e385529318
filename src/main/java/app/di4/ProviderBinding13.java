/*
 * Supplies RemoteApi from apolloClient through RepositoryModule.INSTANCE.provideRemoteApi, and
 * rejects a null result.
 */
package app.di4;

import app.remote.RemoteApi;

public final class ProviderBinding13 implements dagger.internal.Factory<RemoteApi> {
  public static RemoteApi provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRemoteApi(apolloClient));
  }
}
