package app.di4;

import app.meters.AccountService;

public final class ProviderBinding38 implements Uf.e_2<AccountService> {
  public static AccountService provide(L4.b_2 apolloClient) {
    // The account service depends only on the client, and nothing is cached here.
    return Uf.h_2.d(RepositoryModule.instance.provideAccountService(apolloClient));
  }
}
