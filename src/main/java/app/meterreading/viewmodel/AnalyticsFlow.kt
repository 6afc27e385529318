/*
 * Exposes only the submit-confirm events of a source flow. Each collect call subscribes to the
 * source again and passes its events through a new AnalyticsFilterCollector.
 */
package app.meterreading.viewmodel

import app.meterreading2.MeterEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow adapter that passes on only submit-confirm events. */
public class AnalyticsFlow(
    private val source: Flow<MeterEvent>,
) : Flow<MeterEvent.SubmitMeterReadingConfirm> {
    override suspend fun collect(collector: FlowCollector<MeterEvent.SubmitMeterReadingConfirm>) {
        source.collect(AnalyticsFilterCollector(collector))
    }
}
