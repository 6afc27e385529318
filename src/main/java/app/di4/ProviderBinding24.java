package app.di4;

import smartmeter.SmartMeterService;

public final class ProviderBinding24 implements Uf.e_2<SmartMeterService> {
  public static SmartMeterService provide(L4.b_2 apolloClient) {
    // Its result is the SmartMeterService input of ProviderBinding22.
    return Uf.h_2.d(RepositoryModule.instance.provideSmartMeterService(apolloClient));
  }
}
