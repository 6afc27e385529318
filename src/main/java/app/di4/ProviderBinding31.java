/*
 * Supplies SignedRequestApi by passing apolloClient to
 * RepositoryModule.INSTANCE.provideSignedRequestApi; a null result throws NullPointerException.
 */
package app.di4;

import app.heatpump.apollo.SignedRequestApi;

public final class ProviderBinding31 implements dagger.internal.Factory<SignedRequestApi> {
  public static SignedRequestApi provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSignedRequestApi(apolloClient));
  }
}
