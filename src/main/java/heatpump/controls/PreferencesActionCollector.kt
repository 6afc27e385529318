/*
 * Handles a refresh event by calling fetchAndCatch with the repository, the account number, the
 * flex heat pump's device id and the logger. emit casts each value to OnRefresh, so it relies on
 * PreferencesActionFilterCollector upstream.
 */
package heatpump.controls

import account.model.Account
import app.device.flex.FlexHeatPump
import app.logging.AppLogger
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import heatpump.controls.FlexHeatPumpControlsViewModel.ViewEvent.OnRefresh
import kotlinx.coroutines.flow.FlowCollector

private class PreferencesActionCollector constructor(
    private val devicePreferencesRepository: FentaNiaDevicePreferencesRepository,
    private val account: Account,
    private val flexHeatPump: FlexHeatPump,
    private val logger: AppLogger,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value type throws a ClassCastException at this cast.
        emitPreferences(value = value as OnRefresh)
    }

    /**
     * The event itself carries nothing used here.
     */
    suspend fun emitPreferences(value: OnRefresh) {
        fetchAndCatch(
            repository = devicePreferencesRepository,
            accountNumber = account.number,
            deviceId = flexHeatPump.toDeviceId(),
            logger = logger
        )
    }
}
