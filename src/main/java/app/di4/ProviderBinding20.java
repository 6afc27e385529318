/*
 * Supplies AuthTokenSource by passing apolloClient to
 * RepositoryModule.INSTANCE.provideAuthTokenSource; a null result throws NullPointerException.
 */
package app.di4;

import app.meters.AuthTokenSource;

public final class ProviderBinding20 implements dagger.internal.Factory<AuthTokenSource> {
  public static AuthTokenSource provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthTokenSource(apolloClient));
  }
}
