/*
 * Mirrors into a Compose state the smart control state that the account's device settings hold for
 * each device the upstream flow emits.
 */
package app.flex.device

import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import androidx.compose.runtime.MutableState as H0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class DeviceStateCollector(
    private val settingsRepository: FentaNiaDeviceSettingsRepository,
    private val accountId: String,
    private val state: H0_2<SmartControlState?>,
) : FlowCollector<FentaNiaDevice?> {
    override suspend fun emit(value: FentaNiaDevice?) {
        // A null device leaves the state untouched; otherwise this call suspends while the
        // settings flow runs, writing each mapped value as it arrives.
        if (value != null) {
            MappedDeviceStateFlow(
                flow = settingsRepository.devicesSettings(accountId),
                device = value,
            ).collectLatest(
                DeviceStateSetterSuspend(state),
            )
        }
    }
}
