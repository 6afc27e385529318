/*
 * Supplies AccountService by passing apolloClient to
 * RepositoryModule.INSTANCE.provideAccountService; a null result throws NullPointerException.
 */
package app.di4;

import app.meters.AccountService;

public final class ProviderBinding38 implements dagger.internal.Factory<AccountService> {
  public static AccountService provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAccountService(apolloClient));
  }
}
