/*
 * Filters a source flow of meter events down to submit-confirm events by collecting the source
 * through a new MeterStateFilterCollector on each collect call.
 */
package app.meterreading.viewmodel

import app.meterreading2.MeterEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MeterStateFlow(private val source: Flow<MeterEvent>) : Flow<MeterEvent.SubmitMeterReadingConfirm> {
    override suspend fun collect(collector: FlowCollector<MeterEvent.SubmitMeterReadingConfirm>) {
        source.collect(MeterStateFilterCollector(collector))
    }
}
