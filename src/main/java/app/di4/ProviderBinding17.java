/*
 * Supplies PropertyService from apolloClient via RepositoryModule.INSTANCE.providePropertyService,
 * with a NullPointerException if the module returns null.
 */
package app.di4;

import app.meter.PropertyService;

public final class ProviderBinding17 implements dagger.internal.Factory<PropertyService> {
  public static PropertyService provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePropertyService(apolloClient));
  }
}
