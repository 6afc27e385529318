/*
 * Supplies EnergyMeterReadingService by passing apolloClient to
 * RepositoryModule.INSTANCE.provideEnergyMeterReadingService, and throws NullPointerException if
 * it returns null.
 */
package app.di4;

import app.meterreading.service.EnergyMeterReadingService;

public final class ProviderBinding16 implements dagger.internal.Factory<EnergyMeterReadingService> {
  public static EnergyMeterReadingService provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEnergyMeterReadingService(apolloClient));
  }
}
