package app.di4;

import app.account.AccountApi;
import app.heatpump.apollo.ZoneScheduleUpdater;
import app.selection.AccountSelectionRepository;
import heatpump.service.HeatPumpScheduleService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeatPumpScheduleServiceFactory
        implements Factory<HeatPumpScheduleService> {

    /**
     * Combines the schedule updater, the account selection and the account API; argument order
     * follows the module method.
     */
    public static HeatPumpScheduleService create(ZoneScheduleUpdater zoneScheduleUpdater, AccountSelectionRepository accountSelectionRepository, AccountApi accountApi) {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createScheduleRepository(zoneScheduleUpdater, accountSelectionRepository, accountApi));
    }
}
