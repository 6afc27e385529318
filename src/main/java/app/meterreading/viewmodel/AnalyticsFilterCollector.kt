/*
 * Narrows a stream of all meter events to submit-confirm events. Those are handed to the wrapped
 * collector, and every other event is dropped without emitting anything.
 */
package app.meterreading.viewmodel

import app.meterreading2.MeterEvent
import kotlinx.coroutines.flow.FlowCollector

/** Filter decorator for analytics side-effects. */
public class AnalyticsFilterCollector(
    private val collector: FlowCollector<MeterEvent.SubmitMeterReadingConfirm>,
) : FlowCollector<MeterEvent> {
    override suspend fun emit(value: MeterEvent) {
        when (value) {
            is MeterEvent.SubmitMeterReadingConfirm -> collector.emit(value)
            else -> {
                // No operation
            }
        }
    }
}
