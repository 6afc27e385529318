package app.di4;

import app.meter.PropertyService;

public final class ProviderBinding17 implements Uf.e_2<PropertyService> {
  public static PropertyService provide(L4.b_2 apolloClient) {
    // The property service is built from the client parameter alone.
    return Uf.h_2.d(RepositoryModule.instance.providePropertyService(apolloClient));
  }
}
