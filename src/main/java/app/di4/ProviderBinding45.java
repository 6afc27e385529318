package app.di4;

import app.billing.service.AccountBasedService;

public final class ProviderBinding45 implements Uf.e_2<AccountBasedService> {
  public static AccountBasedService provide(L4.b_2 apolloClient) {
    // Its result is the AccountBasedService input that ProviderBinding18 takes.
    return Uf.h_2.d(RepositoryModule.instance.provideAccountBasedService(apolloClient));
  }
}
