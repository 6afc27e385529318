/*
 * Supplies PropertyDataSource from apolloClient through
 * RepositoryModule.INSTANCE.providePropertyDataSource, and rejects a null result with
 * NullPointerException.
 */
package app.di4;

import app.meter.PropertyDataSource;

public final class ProviderBinding77 implements dagger.internal.Factory<PropertyDataSource> {
  public static PropertyDataSource provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePropertyDataSource(apolloClient));
  }
}
