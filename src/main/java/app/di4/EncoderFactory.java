package app.di4;

import app.meter.PropertyCache;

public final class EncoderFactory implements Uf.e_2<PropertyCache> {
  public static PropertyCache provide(L4.b_2 apolloClient) {
    // PropertyCache needs only apolloClient, like PropertyApi in ConfigProviderFactory.
    return Uf.h_2.d(RepositoryModule.INSTANCE.providePropertyCache(apolloClient));
  }
}
