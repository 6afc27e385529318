/*
 * Passes only OnTapFooterButton events from a general Event stream to the downstream collector and
 * drops all other events.
 */
package app.flex.device

import app.flex.device.FlexDevicePreferencesViewModel.Event
import kotlinx.coroutines.flow.FlowCollector

internal class FooterFilterCollector(
    private val downstream: FlowCollector<Event.OnTapFooterButton>,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        if (value is Event.OnTapFooterButton) downstream.emit(value)
    }
}
