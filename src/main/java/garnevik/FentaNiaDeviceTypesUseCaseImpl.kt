/*
 * Fetches an account's devices and turns the active ones into a list of device types. The
 * repository call and the mapping both run inside one try block, so any non-cancellation failure
 * yields null rather than a partial list. Devices of a class it does not recognise are still
 * included, as Unknown.
 */
package garnevik

import app.devices.flex.FlexElectricVehicle
import app.device.flex.FlexDaikinHeatPump
import app.device.flex.FlexHeatPump
import app.devices2.Device
import app.elrario.ElraRio
import welbenia.WelbeNia
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.FentaNiaDeviceType
import app.fentania.repository.DevicesRepository
import app.thermostat.FlexThermostat
import kotlin.coroutines.cancellation.CancellationException

class FentaNiaDeviceTypesUseCaseImpl(
    private val fentaNiaDevicesRepository: DevicesRepository,
    private val logger: AppLogger,
) : FentaNiaDeviceTypesUseCase {
    /**
     * Any failure except cancellation, which is rethrown, is reported to the logger and yields null
     * instead of throwing.
     */
    override suspend operator fun invoke(accountNumber: String): List<FentaNiaDeviceType>? =
        try {
            val allDevices =
                fentaNiaDevicesRepository.fetchDevices(accountNumber = accountNumber)
            // Inactive devices are dropped before mapping. An account with no active devices gives
            // an empty list, not null.
            allDevices
                .filter(Device::isActive)
                .map { fentaNiaDevice ->
                    fentaNiaDevice.toDeviceType()
                }
        } catch (e: CancellationException) {
            // Rethrowing keeps a cancelled caller from receiving null as if the fetch had failed.
            throw e
        } catch (e: Throwable) {
            logger.reportError(e)
            null
        }

    /**
     * Chooses the type from the device's runtime class, and two different heat pump classes both
     * map to HeatPump.
     */
    private fun Device.toDeviceType() =
        when (this) {
            is ElraRio -> FentaNiaDeviceType.Battery
            is FlexElectricVehicle -> FentaNiaDeviceType.ElectricVehicle
            is FlexHeatPump, is FlexDaikinHeatPump -> FentaNiaDeviceType.HeatPump
            is WelbeNia -> FentaNiaDeviceType.Inverter
            is FlexThermostat -> FentaNiaDeviceType.Thermostat
            else -> {
                // The unmatched device is logged but kept, so one unsupported device does not fail
                // the whole list.
                logger.logError(IllegalStateException("Unsupported device type: $this."))
                FentaNiaDeviceType.Unknown
            }
        }
}
