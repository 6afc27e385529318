/*
 * Supplies MeterReadingRepository by passing apolloClient to
 * RepositoryModule.INSTANCE.provideMeterReadingRepository; a null result throws
 * NullPointerException.
 */
package app.di4;

import app.meterreading.service.MeterReadingRepository;

public final class ProviderBinding52 implements dagger.internal.Factory<MeterReadingRepository> {
  public static MeterReadingRepository provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMeterReadingRepository(apolloClient));
  }
}
