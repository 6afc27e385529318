/*
 * Supplies MeterRepository from apolloClient via RepositoryModule.INSTANCE.provideMeterRepository,
 * and rejects a null result with NullPointerException.
 */
package app.di4;

import app.meter.MeterRepository;

public final class ProviderBinding41 implements dagger.internal.Factory<MeterRepository> {
  public static MeterRepository provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMeterRepository(apolloClient));
  }
}
