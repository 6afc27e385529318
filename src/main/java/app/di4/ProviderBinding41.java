package app.di4;

import app.meter.MeterRepository;

public final class ProviderBinding41 implements Uf.e_2<MeterRepository> {
  public static MeterRepository provide(L4.b_2 apolloClient) {
    // Building the meter repository depends only on the client parameter.
    return Uf.h_2.d(RepositoryModule.instance.provideMeterRepository(apolloClient));
  }
}
