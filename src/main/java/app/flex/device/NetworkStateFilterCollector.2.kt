package app.flex.device

import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent
import kotlinx.coroutines.flow.FlowCollector

class NetworkStateFilterCollector(
    private val collector: FlowCollector<ChargeHistoryPromoEvent>,
) : FlowCollector<ChargeHistoryPromoEvent> {
    /**
     * Drops CTA and navigation-handled events, which navigationState handles; refresh events pass
     * through unchanged.
     */
    override suspend fun emit(value: ChargeHistoryPromoEvent) {
        if (value is ChargeHistoryPromoEvent.RefreshEvent) {
            collector.emit(value)
        }
    }
}
