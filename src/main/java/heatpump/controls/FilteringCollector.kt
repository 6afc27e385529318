/*
 * Forwards, for each emitted list, its first FlexDaikinHeatPump element downstream, or null when
 * the list holds none.
 */
package heatpump.controls

import app.device.flex.FlexDaikinHeatPump
import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector<T : Any>(
    private val downstream: FlowCollector<FlexDaikinHeatPump?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val heatPump = (value as List<*>).filterIsInstance<FlexDaikinHeatPump>()
        downstream.emit(heatPump.firstOrNull())
    }
}
