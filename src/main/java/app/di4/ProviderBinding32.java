package app.di4;

import app.billing.service.MeterBasedService;
import app.clock.Clock;

public final class ProviderBinding32 implements Uf.e_2<MeterBasedService> {
  public static MeterBasedService provide(L4.b_2 apolloClient, Clock clock) {
    // The clock is injected rather than read here, which keeps time replaceable.
    return Uf.h_2.d(RepositoryModule.instance.provideMeterBasedService(apolloClient, clock));
  }
}
