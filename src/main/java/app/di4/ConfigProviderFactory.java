package app.di4;

import app.meter.PropertyApi;

public final class ConfigProviderFactory implements Uf.e_2<PropertyApi> {
  public static PropertyApi provide(L4.b_2 apolloClient) {
    // PropertyApi is built from apolloClient alone, through the shared RepositoryModule.INSTANCE.
    return Uf.h_2.d(RepositoryModule.INSTANCE.providePropertyApi(apolloClient));
  }
}
