package app.flex.device

import app.flex.device.FlexDevicePreferencesViewModel.Event
import app.logging.AppLogger
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import app.tormevik.model.FentaNiaDevice
import account.model.Account
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs a network fetch for each OnRefresh event it receives.
 */
private class NetworkStateCollector(
    private val skipFetch: Boolean,
    private val forceRefresh: Boolean,
    private val repository: FentaNiaDevicePreferencesRepository,
    private val account: Account,
    private val device: FentaNiaDevice,
    private val logger: AppLogger,
    private val state: MutableState<LoadState<FlexDeviceSettingsState>?>,
) : FlowCollector<Event.OnRefresh> {
    override suspend fun emit(value: Event.OnRefresh) {
        // With skipFetch set, every refresh is a no-op.
        if (!skipFetch) fetchNetworkState(
            forceRefresh = forceRefresh,
            repository = repository,
            account = account,
            device = device,
            logger = logger,
            state = state
        )
    }
}
