/*
 * Supplies ErcotRepository from apolloClient through
 * RepositoryModule.INSTANCE.provideErcotRepository, and rejects a null result with
 * NullPointerException.
 */
package app.di4;

import agreement.ErcotRepository;

public final class ProviderBinding28 implements dagger.internal.Factory<ErcotRepository> {
  public static ErcotRepository provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideErcotRepository(apolloClient));
  }
}
