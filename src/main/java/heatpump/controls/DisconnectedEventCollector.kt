/*
 * Calls the supplied block with false for each zone-tapped event, using nothing from the event
 * itself.
 */
package heatpump.controls

import kotlinx.coroutines.flow.FlowCollector

private class DisconnectedEventCollector(
    private val block: suspend (Boolean) -> Unit
) : FlowCollector<FlexHeatPumpControlsViewModel.ViewEvent.OnZoneTapped> {

    override suspend fun emit(value: FlexHeatPumpControlsViewModel.ViewEvent.OnZoneTapped) {
        block(false)
    }
}
