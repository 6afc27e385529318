/*
 * Supplies FetchAccountBalancesUseCase by passing apolloClient to
 * RepositoryModule.INSTANCE.provideFetchAccountBalancesUseCase, and throws NullPointerException if
 * the module returns null.
 */
package app.di4;

import billing.FetchAccountBalancesUseCase;

public final class ProviderBinding56 implements dagger.internal.Factory<FetchAccountBalancesUseCase> {
  public static FetchAccountBalancesUseCase provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFetchAccountBalancesUseCase(apolloClient));
  }
}
