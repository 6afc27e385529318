/*
 * Forwards only item actions whose payload is a SubmitMeterReadingEvent, unwrapped to that
 * payload. Every other event, refreshes included, is dropped.
 */
package dashboard.octopus

import app.dashboard.DashboardEvent
import app.meterreading2.SubmitMeterReadingEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitMeterReadingActionCollector(
    private val collector: FlowCollector<SubmitMeterReadingEvent>,
) : FlowCollector<DashboardEvent> {
    override suspend fun emit(value: DashboardEvent) {
        (value as? DashboardEvent.ItemActionInvoked)
            ?.payload
            ?.let { payload -> payload as? SubmitMeterReadingEvent }
            ?.let { event -> collector.emit(event) }
    }
}
