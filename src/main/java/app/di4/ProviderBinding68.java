/*
 * Supplies SupplyDirectDebitRepository by passing apolloClient to
 * RepositoryModule.INSTANCE.provideSupplyDirectDebitRepository, and throws NullPointerException if
 * the module returns null.
 */
package app.di4;

import directdebit.SupplyDirectDebitRepository;

public final class ProviderBinding68 implements dagger.internal.Factory<SupplyDirectDebitRepository> {
  public static SupplyDirectDebitRepository provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSupplyDirectDebitRepository(apolloClient));
  }
}
