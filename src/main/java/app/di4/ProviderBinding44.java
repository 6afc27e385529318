package app.di4;

import mobile.kraken.payment.DayOfMonthRepository;

public final class ProviderBinding44 implements Uf.e_2<DayOfMonthRepository> {
  public static DayOfMonthRepository provide(L4.b_2 apolloClient) {
    // The day-of-month repository is built from the client parameter alone.
    return Uf.h_2.d(RepositoryModule.instance.provideDayOfMonthRepository(apolloClient));
  }
}
