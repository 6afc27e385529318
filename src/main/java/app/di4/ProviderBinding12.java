package app.di4;

import app.meterreading.service.MeterReadingPagingService;

public final class ProviderBinding12 implements Uf.e_2<MeterReadingPagingService> {
  public static MeterReadingPagingService provide(L4.b_2 apolloClient) {
    // Building the paging service is left entirely to RepositoryModule.instance, and this class
    // keeps no state.
    return Uf.h_2.d(RepositoryModule.instance.provideMeterReadingPagingService(apolloClient));
  }
}
