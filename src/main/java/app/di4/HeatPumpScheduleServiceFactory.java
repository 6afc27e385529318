/*
 * Supplies a HeatPumpScheduleService built from a ZoneScheduleUpdater, an
 * AccountSelectionRepository and an AccountApi. get() reads the three javax.inject providers, and
 * create passes the values, in that order, to
 * ServiceProvidersModule.INSTANCE.createScheduleRepository.
 */
package app.di4;

import app.account.AccountApi;
import app.heatpump.apollo.ZoneScheduleUpdater;
import app.selection.AccountSelectionRepository;
import heatpump.service.HeatPumpScheduleService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HeatPumpScheduleServiceFactory
        implements Factory<HeatPumpScheduleService> {

    /**
     * Providers rather than instances are kept, so the constructor resolves nothing and each get()
     * sees the current bindings.
     */
    private final Provider<ZoneScheduleUpdater> zoneScheduleUpdaterProvider;
    private final Provider<AccountSelectionRepository> accountSelectionRepositoryProvider;
    private final Provider<AccountApi> accountApiProvider;

    public HeatPumpScheduleServiceFactory(Provider<ZoneScheduleUpdater> zoneScheduleUpdaterProvider, Provider<AccountSelectionRepository> accountSelectionRepositoryProvider, Provider<AccountApi> accountApiProvider) {
        this.zoneScheduleUpdaterProvider = zoneScheduleUpdaterProvider;
        this.accountSelectionRepositoryProvider = accountSelectionRepositoryProvider;
        this.accountApiProvider = accountApiProvider;
    }

    @Override
    public HeatPumpScheduleService get() {
        return create(zoneScheduleUpdaterProvider.get(), accountSelectionRepositoryProvider.get(), accountApiProvider.get());
    }

    public static HeatPumpScheduleService create(ZoneScheduleUpdater zoneScheduleUpdater, AccountSelectionRepository accountSelectionRepository, AccountApi accountApi) {
        // A null service from the module throws NullPointerException via
        // Preconditions.checkNotNull. Otherwise the result is returned as given.
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createScheduleRepository(zoneScheduleUpdater, accountSelectionRepository, accountApi));
    }
}
