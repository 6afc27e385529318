package app.di4;

import billing.FetchAccountBalancesUseCase;

public final class ProviderBinding56 implements Uf.e_2<FetchAccountBalancesUseCase> {
  public static FetchAccountBalancesUseCase provide(L4.b_2 apolloClient) {
    // Its result is the use case input of ProviderBinding79.
    return Uf.h_2.d(RepositoryModule.instance.provideFetchAccountBalancesUseCase(apolloClient));
  }
}
