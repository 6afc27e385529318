package app.di4;

import app.meterreading.service.MeterReadingRepository;

public final class ProviderBinding52 implements Uf.e_2<MeterReadingRepository> {
  public static MeterReadingRepository provide(L4.b_2 apolloClient) {
    // The meter reading repository depends only on the client parameter.
    return Uf.h_2.d(RepositoryModule.instance.provideMeterReadingRepository(apolloClient));
  }
}
