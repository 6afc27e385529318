package app.di4;

import app.meter.PropertyLocalSource;

public final class ProviderBinding57 implements Uf.e_2<PropertyLocalSource> {
  public static PropertyLocalSource provide(L4.b_2 apolloClient) {
    // The property local source is built from the client parameter alone.
    return Uf.h_2.d(RepositoryModule.instance.providePropertyLocalSource(apolloClient));
  }
}
