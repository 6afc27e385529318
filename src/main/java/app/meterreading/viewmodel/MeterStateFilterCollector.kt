/*
 * Forwards submit-confirm events to the wrapped collector and ignores every other meter event. It
 * behaves the same as AnalyticsFilterCollector and is the filter that MeterStateFlow uses.
 */
package app.meterreading.viewmodel

import app.meterreading2.MeterEvent
import kotlinx.coroutines.flow.FlowCollector

public class MeterStateFilterCollector(private val collector: FlowCollector<MeterEvent.SubmitMeterReadingConfirm>) :
    FlowCollector<MeterEvent> {
    override suspend fun emit(value: MeterEvent) {
        when (value) {
            is MeterEvent.SubmitMeterReadingConfirm -> collector.emit(value)
            else -> {
                // No operation
            }
        }
    }
}
