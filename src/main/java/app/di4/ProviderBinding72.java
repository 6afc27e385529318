package app.di4;

import app.meterreading.service.MeterReadingPropertyService;

public final class ProviderBinding72 implements Uf.e_2<MeterReadingPropertyService> {
  public static MeterReadingPropertyService provide(L4.b_2 apolloClient) {
    // The property service for meter readings depends only on the client.
    return Uf.h_2.d(RepositoryModule.instance.provideMeterReadingPropertyService(apolloClient));
  }
}
