/*
 * Supplies PropertyLocalSource from apolloClient through
 * RepositoryModule.INSTANCE.providePropertyLocalSource, and rejects a null result.
 */
package app.di4;

import app.meter.PropertyLocalSource;

public final class ProviderBinding57 implements dagger.internal.Factory<PropertyLocalSource> {
  public static PropertyLocalSource provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePropertyLocalSource(apolloClient));
  }
}
