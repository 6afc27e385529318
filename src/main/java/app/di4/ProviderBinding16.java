package app.di4;

import app.meterreading.service.EnergyMeterReadingService;

public final class ProviderBinding16 implements Uf.e_2<EnergyMeterReadingService> {
  public static EnergyMeterReadingService provide(L4.b_2 apolloClient) {
    // Each provide call delegates once to the module, and nothing is cached here.
    return Uf.h_2.d(RepositoryModule.instance.provideEnergyMeterReadingService(apolloClient));
  }
}
