/*
 * Supplies ZoneScheduleUpdater from apolloClient via
 * RepositoryModule.INSTANCE.provideZoneScheduleUpdater, and throws NullPointerException if the
 * module returns null.
 */
package app.di4;

import app.heatpump.apollo.ZoneScheduleUpdater;

public final class ProviderBinding34 implements dagger.internal.Factory<ZoneScheduleUpdater> {
  public static ZoneScheduleUpdater provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideZoneScheduleUpdater(apolloClient));
  }
}
