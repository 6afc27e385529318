package app.di4;

import app.meters.MeterRepository;

public final class LoaderFactory implements Uf.e_2<MeterRepository> {
  public static MeterRepository provide(L4.b_2 apolloClient) {
    // Provides app.meters.MeterRepository, which RouterFactory consumes; needs only apolloClient.
    return Uf.h_2.d(RepositoryModule.INSTANCE.provideMeterRepository(apolloClient));
  }
}
