package app.di4;

import app.meter.PropertyDataSource;

public final class ProviderBinding77 implements Uf.e_2<PropertyDataSource> {
  public static PropertyDataSource provide(L4.b_2 apolloClient) {
    // The property data source is built from the client parameter alone.
    return Uf.h_2.d(RepositoryModule.instance.providePropertyDataSource(apolloClient));
  }
}
