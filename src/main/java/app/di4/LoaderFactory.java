/*
 * Builds a MeterRepository from an L4.b_2 value through
 * RepositoryModule.INSTANCE.provideMeterRepository and null-checks the result.
 */
package app.di4;

import app.meters.MeterRepository;

public final class LoaderFactory implements dagger.internal.Factory<MeterRepository> {
  public static MeterRepository provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMeterRepository(apolloClient));
  }
}
