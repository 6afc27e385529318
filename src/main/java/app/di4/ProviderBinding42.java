/*
 * Supplies CurrencyBalanceService by passing apolloClient to
 * RepositoryModule.INSTANCE.provideCurrencyBalanceService, and throws NullPointerException on a
 * null result.
 */
package app.di4;

import directdebit.CurrencyBalanceService;

public final class ProviderBinding42 implements dagger.internal.Factory<CurrencyBalanceService> {
  public static CurrencyBalanceService provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCurrencyBalanceService(apolloClient));
  }
}
