/*
 * Refreshes device state for an account according to what the two heat pump filters find in the
 * device list. If filterNonDaikinHeatPumps keeps any device, the device settings are refreshed. If
 * filterDaikinHeatPumps keeps any, disableHeatPump is called. A DomainException from either call
 * is reported and does not stop the method.
 */
package devices.quickaction

import account.model.Account
import app.device.flex.filterDaikinHeatPumps
import app.device.flex.filterNonDaikinHeatPumps
import app.devices2.Device
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.fentania.repository.HeatPumpRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository

internal class RefreshDeviceStatusDashboardUseCaseImpl(
    private val fentaNiaDeviceStateRepository: FentaNiaDeviceSettingsRepository,
    private val daikinHeatPumpRepository: HeatPumpRepository,
    private val logger: AppLogger,
) : RefreshDeviceStatusDashboardUseCase {
    override suspend fun refreshDeviceStatus(
        account: Account,
        devices: List<Device>,
    ) {
        // The settings refresh runs first, and a reported DomainException still lets the Daikin
        // step below run. Other exception types propagate to the caller and skip that step.
        if (devices.filterNonDaikinHeatPumps().isNotEmpty()) {
            try {
                fentaNiaDeviceStateRepository.refreshDeviceSettings(accountNumber = account.number)
            } catch (e: DomainException) {
                logger.reportError(e)
            }
        }

        if (devices.filterDaikinHeatPumps().isEmpty()) {
            return
        }
        try {
            daikinHeatPumpRepository.disableHeatPump(accountNumber = account.number)
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }
}
