/*
 * Runs network loads in response to refresh events. NetworkStateCollector reloads device
 * preferences into a LoadState holder, and the promo collector loads the charge history promo
 * entry into a PromoLoadState holder. Neither collector checks which event arrived; the matching
 * filter flows choose the events.
 */
package app.flex.device

import app.flex.device.FlexDevicePreferencesViewModel.Event
import app.logging.AppLogger
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import app.tormevik.model.FentaNiaDevice
import account.model.Account
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import app.fentania.repository.SetupRepository
import app.fentania.repository.SmartControlSessionsRepository
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoLoadState

/**
 * skipFetch and forceRefresh are fixed when the collector is built, so every refresh through this
 * instance behaves the same way.
 */
internal class NetworkStateCollector(
    private val skipFetch: Boolean,
    private val forceRefresh: Boolean,
    private val repository: FentaNiaDevicePreferencesRepository,
    private val account: Account,
    private val device: FentaNiaDevice,
    private val logger: AppLogger,
    private val state: MutableState<LoadState?>,
) : FlowCollector<Event.OnRefresh> {
    override suspend fun emit(value: Event.OnRefresh) {
        // When skipFetch is true, each OnRefresh does nothing. Otherwise forceRefresh is passed on
        // as shouldFetch, and fetchNetworkState writes its result into state.
        if (!skipFetch) fetchNetworkState(
            shouldFetch = forceRefresh,
            repository = repository,
            account = account,
            device = device,
            logger = logger,
            state = state
        )
    }
}

/**
 * Every event it receives triggers a new fetch, whatever the event's type. Callers use
 * ChargeHistoryPromoNetworkStateFlow so that only refresh events reach it.
 */
class ChargeHistoryPromoNetworkStateCollector(
    private val promoLoadState: MutableState<PromoLoadState?>,
    private val sessionsRepository: SmartControlSessionsRepository,
    private val accountNumber: String,
    private val device: FentaNiaDevice,
    private val setupRepository: SetupRepository,
    private val logger: AppLogger,
) : FlowCollector<ChargeHistoryPromoEvent> {
    /**
     * The result of each load goes to promoLoadState; this function returns whatever
     * fetchChargeHistoryPromoEntry returns.
     */
    override suspend fun emit(value: ChargeHistoryPromoEvent) =
        fetchChargeHistoryPromoEntry(
            promoLoadState = promoLoadState,
            sessionsRepository = sessionsRepository,
            accountNumber = accountNumber,
            device = device,
            setupRepository = setupRepository,
            logger = logger,
        )
}
