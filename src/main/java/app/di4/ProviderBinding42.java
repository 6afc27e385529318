package app.di4;

import directdebit.CurrencyBalanceService;

public final class ProviderBinding42 implements Uf.e_2<CurrencyBalanceService> {
  public static CurrencyBalanceService provide(L4.b_2 apolloClient) {
    // Its result is the balance service input of ProviderBinding62.
    return Uf.h_2.d(RepositoryModule.instance.provideCurrencyBalanceService(apolloClient));
  }
}
