package app.di4;

import app.meter.PropertyApi;

public final class ConfigProviderFactory implements dagger.internal.Factory<PropertyApi> {
  public static PropertyApi provide(L4.b_2 apolloClient) {
    // PropertyApi is built from apolloClient alone, through the shared RepositoryModule.INSTANCE.
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePropertyApi(apolloClient));
  }
}
