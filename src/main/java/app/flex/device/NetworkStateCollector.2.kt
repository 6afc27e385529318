package app.flex.device

import app.logging.AppLogger
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import K0.q0_2
import kotlinx.coroutines.flow.FlowCollector

class NetworkStateCollector(
    private val networkState: q0_2<NetworkState>,
    private val settingsRepository: FentaNiaDeviceSettingsRepository,
    private val accountId: String,
    private val device: FentaNiaDevice,
    private val logger: AppLogger,
) : FlowCollector<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh> {
    override suspend fun emit(value: FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh) {
        // Refresh carries no data. Each one triggers a full fetch for the device fixed at
        // construction, and the next event waits until this fetch returns.
        fetchDeviceState(
            networkState = networkState,
            settingsRepository = settingsRepository,
            accountId = accountId,
            device = device,
            logger = logger,
        )
    }
}
