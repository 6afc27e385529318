/*
 * Forwards the silently flag of each collected refresh event to the supplied suspend block,
 * waiting for it to finish.
 */
package heatpump.controls

import heatpump.controls.FlexHeatPumpControlsViewModel.ViewEvent
import kotlinx.coroutines.flow.FlowCollector

private class ConnectedEventCollector(
    private val block: suspend (Boolean) -> Unit
) : FlowCollector<ViewEvent.OnRefresh> {
    override suspend fun emit(value: ViewEvent.OnRefresh) {
        block(value.silently)
    }
}
