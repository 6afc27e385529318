/*
 * Turns each refresh event into a device-state fetch: every Refresh emitted here calls
 * fetchDeviceState with the network state, settings repository, account id, device and logger
 * fixed at construction.
 */
package app.flex.device

import app.logging.AppLogger
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class DeviceStatusCollector(
    private val networkState: MutableState<NetworkState?>,
    private val settingsRepository: FentaNiaDeviceSettingsRepository,
    private val accountId: String,
    private val device: FentaNiaDevice,
    private val logger: AppLogger,
) : FlowCollector<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh> {
    /**
     * The emitted event's contents are never read; only its arrival triggers the fetch.
     */
    override suspend fun emit(value: FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh) {
        fetchDeviceState(
            outline = networkState,
            repository = settingsRepository,
            deviceId = accountId,
            device = device,
            logger = logger,
        )
    }
}
