/*
 * Turns per-device telemetry requests into results and live streams by matching each device's
 * runtime type to one of four injected services. One-shot fetches go through fetchAndReturnResult,
 * which turns any error except cancellation into a Failure value, so a batch fetch reports one
 * result per device. Observation builds one seeded stream per supported device and merges their
 * latest maps in a private Flow. The thermostat service is checked only when a thermostat is
 * fetched or observed, so clients without it still work for other devices.
 */
package app.fentania.repository

import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import app.thermostat.FlexThermostat
import app.device.flex.FlexDaikinHeatPump
import app.device.flex.FlexHeatPump
import welbenia.WelbeNia
import app.elrario.ElraRio
import app.data.DeviceDetailsRepository
import app.data.DeviceStatusRepository
import app.data.PropertyDeviceRepository
import app.data.DeviceStateRepository
import app.logging.AppLogger
import app.fentania.model.DeviceTelemetryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.CancellationException

/**
 * Fetches and observes telemetry for FentaNia devices, dispatching on the device
 * type to the heat pump, inverter, battery or thermostat telemetry service.
 *
 * The thermostat telemetry service is optional; using it while it was not
 * provided throws [IllegalArgumentException].
 */
internal class FentaNiaDeviceTelemetryRepositoryImpl(
    private val heatPumpTelemetryService: DeviceDetailsRepository,
    private val inverterTelemetryService: DeviceStatusRepository,
    private val batteryTelemetryService: PropertyDeviceRepository,
    private val thermostatTelemetryService: DeviceStateRepository?,
    private val logger: AppLogger,
) : DeviceTelemetryRepository {

    /**
     * Runs [fetch] against [device]'s service, returning [DeviceTelemetryData.Success]
     * on completion or [DeviceTelemetryData.Failure] on any non-cancellation exception.
     */
    private suspend fun <T : FentaNiaDevice> fetchAndReturnResult(
        device: T,
        fetch: suspend (T) -> Unit,
    ): DeviceTelemetryData {
        // Success is built only after fetch returns normally, so it means the service call
        // completed without throwing.
        return try {
            fetch(device)
            DeviceTelemetryData.Success(device.toDeviceId())
        } catch (e: Exception) {
            // Rethrowing lets coroutine cancellation reach the caller instead of becoming a
            // per-device Failure.
            if (e is CancellationException) throw e
            logger.logInfo("Failed to fetch telemetry for device ${device.toDeviceId()}: ${e.message}")
            DeviceTelemetryData.Failure(device.toDeviceId(), e)
        }
    }

    /**
     * Returns [thermostatTelemetryService] or throws if it was not provided.
     */
    private fun requireThermostatTelemetryService(): DeviceStateRepository {
        return thermostatTelemetryService
            ?: throw IllegalArgumentException(
                "KrakenFentaNiaThermostatTelemetryService has not been provided for this client",
            )
    }

    /**
     * Branches are tested top to bottom and the first matching type wins; a device matching none
     * is reported as Unsupported rather than throwing.
     */
    override suspend fun fetchDeviceTelemetry(
        accountNumber: String,
        propertyId: String?,
        device: FentaNiaDevice,
    ): DeviceTelemetryData {
        return when (device) {
            is FlexHeatPump -> fetchAndReturnResult(device) {
                heatPumpTelemetryService.deleteDeviceDetails(accountNumber, it.toDeviceId())
            }
            is WelbeNia -> fetchAndReturnResult(device) {
                inverterTelemetryService.refreshStatus(accountNumber, it.toDeviceId())
            }
            is ElraRio -> fetchAndReturnResult(device) {
                // With a null propertyId the block does nothing, so an ElraRio device still gets
                // Success.
                if (propertyId != null) {
                    batteryTelemetryService.removeProperty(accountNumber, propertyId)
                }
            }
            is FlexThermostat -> fetchAndReturnResult(device) {
                // A missing thermostat service throws inside fetch, so the error is caught and
                // returned as Failure.
                requireThermostatTelemetryService().updateDeviceStatus(accountNumber, it.toDeviceId())
            }
            is FlexDaikinHeatPump -> {
                // Reported as Unsupported without the log line the fallback branch writes.
                DeviceTelemetryData.Unsupported(device.toDeviceId())
            }
            else -> {
                logger.logInfo("Unsupported device type for fetching telemetry: ${device::class.simpleName}")
                DeviceTelemetryData.Unsupported(device.toDeviceId())
            }
        }
    }

    /**
     * Devices are fetched one after another in list order; each fetch catches its own errors, so
     * the list has one entry per device in the same order.
     */
    override suspend fun fetchDevicesTelemetry(
        accountNumber: String,
        propertyId: String,
        devices: List<FentaNiaDevice>,
    ): List<DeviceTelemetryData> = devices.map { device ->
        fetchDeviceTelemetry(accountNumber, propertyId, device)
    }

    /**
     * Builds a combined [Flow] over the telemetry streams of [devices], each seeded
     * with `emptyMap()` via `onStart`. Battery telemetry is only observed when
     * [propertyId] is set.
     */
    override fun observeDevicesTelemetry(
        accountNumber: String,
        propertyId: String,
        devices: List<FentaNiaDevice>,
    ): Flow<Map<FentaNiaDeviceId, DeviceTelemetry>> {
        // Seed each device's Flow with emptyMap() so that the combined flow emits
        // before every device has reported telemetry.
        val flows = mutableListOf<Flow<Map<FentaNiaDeviceId, DeviceTelemetry>>>()
        for (device in devices) {
            // Unmatched types yield null and are left out rather than holding back the combined
            // flow; a thermostat without its service throws here, before any flow is built.
            val deviceFlow: Flow<Map<FentaNiaDeviceId, DeviceTelemetry>>? = when (device) {
                is FlexHeatPump ->
                    heatPumpTelemetryService
                        .observeDeviceDetails(accountNumber, device.toDeviceId())
                        .onStart { emit(emptyMap()) }
                is WelbeNia ->
                    inverterTelemetryService
                        .observeStatuses(accountNumber, device.toDeviceId())
                        .onStart { emit(emptyMap()) }
                is ElraRio ->
                    if (propertyId != null) {
                        batteryTelemetryService
                            .observeDeviceStates(accountNumber, propertyId, device.toDeviceId())
                            .onStart { emit(emptyMap()) }
                    } else {
                        null
                    }
                is FlexThermostat ->
                    requireThermostatTelemetryService()
                        .observeDeviceStatuses(accountNumber, device.toDeviceId())
                        .onStart { emit(emptyMap()) }
                else -> null
            }
            if (deviceFlow != null) {
                flows.add(deviceFlow)
            }
        }

        // Drops a combined map equal to the one before it, such as an emission that changes no
        // entry.
        return DevicesTelemetryFlow(flows.toTypedArray()).distinctUntilChanged()
    }

    /**
     * Cold: each collect starts a new combine, so every collector subscribes afresh to each device
     * stream.
     */
    private class DevicesTelemetryFlow(
        private val flows: Array<Flow<Map<FentaNiaDeviceId, DeviceTelemetry>>>,
    ) : Flow<Map<FentaNiaDeviceId, DeviceTelemetry>> {
        override suspend fun collect(collector: FlowCollector<Map<FentaNiaDeviceId, DeviceTelemetry>>) {
            // Maps merge left to right with +, so for a shared id the later stream's entry wins.
            // Example: heat pump emits {A: t1} while the inverter holds its seed {}, giving {A:
            // t1}; when the inverter emits {B: t2} the result becomes {A: t1, B: t2}.
            combine(*flows) { array ->
                array.fold(emptyMap<FentaNiaDeviceId, DeviceTelemetry>()) { acc, map -> acc + map }
            }.collect(collector)
        }
    }
}
