/*
 * Supplies PropertyRateRepository by passing apolloClient to
 * RepositoryModule.INSTANCE.providePropertyRateRepository, and rejects a null result with
 * NullPointerException.
 */
package app.di4;

import agreement.PropertyRateRepository;

public final class ProviderBinding25 implements dagger.internal.Factory<PropertyRateRepository> {
  public static PropertyRateRepository provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePropertyRateRepository(apolloClient));
  }
}
