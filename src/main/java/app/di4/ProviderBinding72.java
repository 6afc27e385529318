/*
 * Supplies MeterReadingPropertyService by passing apolloClient to
 * RepositoryModule.INSTANCE.provideMeterReadingPropertyService, and throws NullPointerException if
 * it returns null.
 */
package app.di4;

import app.meterreading.service.MeterReadingPropertyService;

public final class ProviderBinding72 implements dagger.internal.Factory<MeterReadingPropertyService> {
  public static MeterReadingPropertyService provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMeterReadingPropertyService(apolloClient));
  }
}
