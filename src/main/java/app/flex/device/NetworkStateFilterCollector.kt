/*
 * Filters event streams down to refresh events before they reach a network-loading collector.
 */
package app.flex.device

import app.flex.device.FlexDevicePreferencesViewModel.Event
import kotlinx.coroutines.flow.FlowCollector
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent

internal class NetworkStateFilterCollector(
    private val downstream: FlowCollector<Event.OnRefresh>,
) : FlowCollector<Event> {
    /**
     * Only OnRefresh events are forwarded; all other Event types are dropped.
     */
    override suspend fun emit(value: Event) {
        if (value is Event.OnRefresh) downstream.emit(value)
    }
}

/**
 * Unlike the class above, the input and output types are the same, so the filtering happens only
 * at runtime.
 */
class ChargeHistoryPromoNetworkStateFilterCollector(
    private val collector: FlowCollector<ChargeHistoryPromoEvent>,
) : FlowCollector<ChargeHistoryPromoEvent> {
    override suspend fun emit(value: ChargeHistoryPromoEvent) {
        // Only RefreshEvent is forwarded, and every other promo event is dropped.
        if (value is ChargeHistoryPromoEvent.RefreshEvent) {
            collector.emit(value)
        }
    }
}
