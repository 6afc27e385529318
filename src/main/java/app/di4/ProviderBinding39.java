package app.di4;

import directdebit.DirectDebitScheduleService;

public final class ProviderBinding39 implements Uf.e_2<DirectDebitScheduleService> {
  public static DirectDebitScheduleService provide(L4.b_2 apolloClient) {
    // The schedule service is built from the client parameter alone.
    return Uf.h_2.d(RepositoryModule.instance.provideDirectDebitScheduleService(apolloClient));
  }
}
