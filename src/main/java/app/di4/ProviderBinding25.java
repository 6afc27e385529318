package app.di4;

import agreement.PropertyRateRepository;

public final class ProviderBinding25 implements Uf.e_2<PropertyRateRepository> {
  public static PropertyRateRepository provide(L4.b_2 apolloClient) {
    // Building the rate repository depends only on the client parameter.
    return Uf.h_2.d(RepositoryModule.instance.providePropertyRateRepository(apolloClient));
  }
}
