package app.di4;

import directdebit.SupplyDirectDebitRepository;

public final class ProviderBinding68 implements Uf.e_2<SupplyDirectDebitRepository> {
  public static SupplyDirectDebitRepository provide(L4.b_2 apolloClient) {
    // The supply direct debit repository depends only on the client parameter.
    return Uf.h_2.d(RepositoryModule.instance.provideSupplyDirectDebitRepository(apolloClient));
  }
}
