/*
 * Wraps a flow so that each collect call runs through HeatPumpModeFilterCollector, letting only
 * OnZoneTapped events reach the caller.
 */
package heatpump.controls

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeatPumpModeFilterFlow constructor(
    private val flow: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(HeatPumpModeFilterCollector(collector))
    }
}
