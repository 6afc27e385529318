/*
 * Adapts screen events into filter view-model events, forwarding UpdateSearchText with its text
 * and ScreenDisappear as the matching object event.
 */
package garrevia.componentlist

import kotlinx.coroutines.flow.FlowCollector

class ComponentListFilterCollector(
    private val downstream: FlowCollector<ComponentListScreenFilterViewModel.Event>,
) : FlowCollector<ComponentListScreenViewModel.ComponentListScreenEvent> {

    override suspend fun emit(value: ComponentListScreenViewModel.ComponentListScreenEvent) {
        // Each event is mapped and emitted downstream inside the caller's coroutine, so emission
        // suspends until the downstream collector accepts it.
        when (value) {
            is ComponentListScreenViewModel.ComponentListScreenEvent.UpdateSearchText ->
                downstream.emit(ComponentListScreenFilterViewModel.Event.UpdateSearchText(value.text))
            is ComponentListScreenViewModel.ComponentListScreenEvent.ScreenDisappear ->
                downstream.emit(ComponentListScreenFilterViewModel.Event.ScreenDisappear)
        }
    }
}
