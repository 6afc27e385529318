/*
 * Wraps event flows so that collectors see only refresh events. Each collect call collects
 * upstream again, through the matching filter collector.
 */
package app.flex.device

import app.flex.device.FlexDevicePreferencesViewModel.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent

internal class NetworkStateFlow(
    private val upstream: Flow<Event>,
) : Flow<Event.OnRefresh> {
    override suspend fun collect(collector: FlowCollector<Event.OnRefresh>) {
        upstream.collect(NetworkStateFilterCollector(collector))
    }
}

/**
 * The element type stays ChargeHistoryPromoEvent, but collectors receive only RefreshEvent
 * instances.
 */
class ChargeHistoryPromoNetworkStateFlow(
    private val upstream: Flow<ChargeHistoryPromoEvent>,
) : Flow<ChargeHistoryPromoEvent> {
    override suspend fun collect(collector: FlowCollector<ChargeHistoryPromoEvent>) {
        upstream.collect(ChargeHistoryPromoNetworkStateFilterCollector(collector))
    }
}
