/*
 * Supplies MeterBasedService by passing apolloClient and a Clock to
 * RepositoryModule.INSTANCE.provideMeterBasedService, and rejects a null result.
 */
package app.di4;

import app.billing.service.MeterBasedService;
import kotlin.time.Clock;

public final class ProviderBinding32 implements dagger.internal.Factory<MeterBasedService> {
  public static MeterBasedService provide(L4.b_2 apolloClient, Clock clock) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMeterBasedService(apolloClient, clock));
  }
}
