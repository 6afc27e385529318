/*
 * Supplies DirectDebitSetupService by passing apolloClient to
 * RepositoryModule.INSTANCE.provideDirectDebitSetupService, and throws NullPointerException on a
 * null result.
 */
package app.di4;

import directdebit.DirectDebitSetupService;

public final class ProviderBinding27 implements dagger.internal.Factory<DirectDebitSetupService> {
  public static DirectDebitSetupService provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDirectDebitSetupService(apolloClient));
  }
}
