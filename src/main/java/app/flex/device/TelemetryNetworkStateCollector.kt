package app.flex.device

import app.logging.AppLogger
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.DeviceTelemetryRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class TelemetryNetworkStateCollector(
    private val networkState: MutableState<NetworkState>,
    private val telemetryRepository: DeviceTelemetryRepository,
    private val accountId: String,
    private val siteId: String,
    private val device: FentaNiaDevice,
    private val logger: AppLogger,
) : FlowCollector<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh> {
    override suspend fun emit(value: FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh) {
        // Each Refresh refetches telemetry for the siteId and device fixed at construction. The
        // next event is not handled until this fetch returns.
        fetchDeviceTelemetry(
            networkState = networkState,
            telemetryRepository = telemetryRepository,
            accountId = accountId,
            siteId = siteId,
            device = device,
            logger = logger,
        )
    }
}
