/*
 * Supplies DayOfMonthRepository from apolloClient through
 * RepositoryModule.INSTANCE.provideDayOfMonthRepository, and throws NullPointerException if the
 * module returns null.
 */
package app.di4;

import mobile.kraken.payment.DayOfMonthRepository;

public final class ProviderBinding44 implements dagger.internal.Factory<DayOfMonthRepository> {
  public static DayOfMonthRepository provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDayOfMonthRepository(apolloClient));
  }
}
