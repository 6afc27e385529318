package app.flex.device

import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to upstream again and forwards only refresh events.
 */
class NetworkStateFlow(
    private val upstream: Flow<ChargeHistoryPromoEvent>,
) : Flow<ChargeHistoryPromoEvent> {
    override suspend fun collect(collector: FlowCollector<ChargeHistoryPromoEvent>) {
        upstream.collect(NetworkStateFilterCollector(collector))
    }
}
