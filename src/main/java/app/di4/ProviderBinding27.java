package app.di4;

import directdebit.DirectDebitSetupService;

public final class ProviderBinding27 implements Uf.e_2<DirectDebitSetupService> {
  public static DirectDebitSetupService provide(L4.b_2 apolloClient) {
    // Its result is the input ProviderBinding05 takes for the debit repository.
    return Uf.h_2.d(RepositoryModule.instance.provideDirectDebitSetupService(apolloClient));
  }
}
