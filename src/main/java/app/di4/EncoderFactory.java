/*
 * Supplies PropertyCache through RepositoryModule.INSTANCE.providePropertyCache, fed the L4.b_2
 * value read from a javax.inject.Provider on each get(); a null result throws a
 * NullPointerException.
 */
package app.di4;

import app.meter.PropertyCache;

public final class EncoderFactory implements dagger.internal.Factory<PropertyCache> {
  private final javax.inject.Provider<L4.b_2> apolloClientProvider;

  public EncoderFactory(javax.inject.Provider<L4.b_2> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public PropertyCache get() {
    return provide(apolloClientProvider.get());
  }

  public static PropertyCache provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePropertyCache(apolloClient));
  }
}
