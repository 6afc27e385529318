package app.di4;

import agreement.ErcotRepository;

public final class ProviderBinding28 implements Uf.e_2<ErcotRepository> {
  public static ErcotRepository provide(L4.b_2 apolloClient) {
    // Built from the client alone, and each provide call delegates once.
    return Uf.h_2.d(RepositoryModule.instance.provideErcotRepository(apolloClient));
  }
}
