package app.di4;

import app.quabeno.QuabeNoDiscountService;

public final class ProviderBinding49 implements Uf.e_2<QuabeNoDiscountService> {
  public static QuabeNoDiscountService provide(L4.b_2 apolloClient) {
    // The discount service is built from the client parameter alone.
    return Uf.h_2.d(RepositoryModule.instance.provideQuabeNoDiscountService(apolloClient));
  }
}
