package app.di4;

import app.heatpump.apollo.ZoneScheduleUpdater;

public final class ProviderBinding34 implements Uf.e_2<ZoneScheduleUpdater> {
  public static ZoneScheduleUpdater provide(L4.b_2 apolloClient) {
    // The zone schedule updater is built from the client parameter alone.
    return Uf.h_2.d(RepositoryModule.instance.provideZoneScheduleUpdater(apolloClient));
  }
}
