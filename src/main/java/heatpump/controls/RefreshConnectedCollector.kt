/*
 * Forwards each refresh event's silently flag to the suspend block, behaving the same as
 * ConnectedEventCollector.
 */
package heatpump.controls

import kotlinx.coroutines.flow.FlowCollector

private class RefreshConnectedCollector(private val block: suspend (Boolean) -> Unit) : FlowCollector<FlexHeatPumpControlsViewModel.ViewEvent.OnRefresh> {

    override suspend fun emit(value: FlexHeatPumpControlsViewModel.ViewEvent.OnRefresh) {
        block(value.silently)
    }
}
