package app.di4;

import renvalix.service.RenvaLixEventService;

public final class ProviderBinding04 implements Uf.e_2<RenvaLixEventService> {
  public static RenvaLixEventService provide(L4.b_2 apolloClient) {
    // Each call asks the module again, since nothing is cached in this class.
    return Uf.h_2.d(RepositoryModule.instance.provideRenvaLixEventService(apolloClient));
  }
}
