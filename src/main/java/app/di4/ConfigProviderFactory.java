/*
 * Supplies PropertyApi by handing the L4.b_2 value held in the field apolloClient to
 * RepositoryModule.INSTANCE.providePropertyApi, and get() reads that one provider on each call.
 */
package app.di4;

import app.meter.PropertyApi;

public final class ConfigProviderFactory implements dagger.internal.Factory<PropertyApi> {
  public static PropertyApi provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePropertyApi(apolloClient));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<L4.b_2> apolloClient;

  public ConfigProviderFactory(dagger.internal.Provider<L4.b_2> apolloClient) {
    this.apolloClient = apolloClient;
  }

  @Override
  public PropertyApi get() {
    return provide(apolloClient.get());
  }
}
