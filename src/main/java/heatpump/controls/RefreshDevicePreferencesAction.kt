/*
 * Makes the same fetchAndCatch call as PreferencesActionCollector, with this account's number and
 * the flex heat pump's device id. It is started by invoking the action rather than by a flow
 * event.
 */
package heatpump.controls

import account.model.Account
import app.device.flex.FlexHeatPump
import app.logging.AppLogger
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import kotlinx.coroutines.CoroutineScope

private class RefreshDevicePreferencesAction constructor(
    private val devicePreferencesRepository: FentaNiaDevicePreferencesRepository,
    private val account: Account,
    private val flexHeatPump: FlexHeatPump,
    private val logger: AppLogger,
) {
    /**
     * The scope argument is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        fetchAndCatch(
            repository = devicePreferencesRepository,
            accountNumber = account.number,
            deviceId = flexHeatPump.toDeviceId(),
            logger = logger
        )
    }
}
