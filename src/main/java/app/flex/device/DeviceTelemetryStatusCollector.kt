/*
 * Turns each Refresh event into a telemetry reload for one device and date, with the result
 * landing in a shared network state through fetchDeviceTelemetry.
 */
package app.flex.device

import app.logging.AppLogger
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.DeviceTelemetryRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class DeviceTelemetryStatusCollector(
    private val outlineState: MutableState<NetworkState?>,
    private val telemetryRepository: DeviceTelemetryRepository,
    private val deviceId: String,
    private val date: String,
    private val device: FentaNiaDevice,
    private val logger: AppLogger,
) : FlowCollector<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh> {
    /**
     * The event's content is ignored and there is no enabled check, so every Refresh triggers a
     * fetch with the values fixed at construction.
     */
    override suspend fun emit(value: FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh) {
        fetchDeviceTelemetry(
            outline = outlineState,
            telemetryRepository = telemetryRepository,
            deviceId = deviceId,
            date = date,
            device = device,
            logger = logger,
        )
    }
}
