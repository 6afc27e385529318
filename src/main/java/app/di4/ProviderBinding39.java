/*
 * Supplies DirectDebitScheduleService from apolloClient through
 * RepositoryModule.INSTANCE.provideDirectDebitScheduleService, and throws NullPointerException if
 * the module returns null.
 */
package app.di4;

import directdebit.DirectDebitScheduleService;

public final class ProviderBinding39 implements dagger.internal.Factory<DirectDebitScheduleService> {
  public static DirectDebitScheduleService provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDirectDebitScheduleService(apolloClient));
  }
}
