/*
 * Supplies UsageRepository by passing apolloClient to
 * RepositoryModule.INSTANCE.provideUsageRepository; a null result throws NullPointerException.
 */
package app.di4;

import app.usage2.UsageRepository;

public final class ProviderBinding08 implements dagger.internal.Factory<UsageRepository> {
  public static UsageRepository provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUsageRepository(apolloClient));
  }
}
