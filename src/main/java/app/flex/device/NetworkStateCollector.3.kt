package app.flex.device

import androidx.compose.runtime.MutableState
import app.logging.AppLogger
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.SetupRepository
import app.fentania.repository.SmartControlSessionsRepository
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoLoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs a full fetch for every event it receives and ignores the event's value. It relies on
 * NetworkStateFlow to pass only refresh events, and each fetch suspends the upstream collection
 * until it finishes.
 */
class NetworkStateCollector(
    private val promoLoadState: MutableState<PromoLoadState?>,
    private val sessionsRepository: SmartControlSessionsRepository,
    private val accountNumber: String,
    private val device: FentaNiaDevice,
    private val setupRepository: SetupRepository,
    private val logger: AppLogger,
) : FlowCollector<ChargeHistoryPromoEvent> {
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
