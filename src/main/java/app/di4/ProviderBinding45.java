/*
 * Supplies AccountBasedService by passing apolloClient to
 * RepositoryModule.INSTANCE.provideAccountBasedService; checkNotNullFromProvides rejects a null
 * result.
 */
package app.di4;

import app.billing.service.AccountBasedService;

public final class ProviderBinding45 implements dagger.internal.Factory<AccountBasedService> {
  public static AccountBasedService provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAccountBasedService(apolloClient));
  }
}
