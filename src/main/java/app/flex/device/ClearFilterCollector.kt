/*
 * Passes only OnOverlayHandled events from a general Event stream to the downstream collector and
 * drops every other event.
 */
package app.flex.device

import app.flex.device.FlexDevicePreferencesViewModel.Event
import kotlinx.coroutines.flow.FlowCollector

internal class ClearFilterCollector(
    private val downstream: FlowCollector<Event.OnOverlayHandled>,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // The emit suspends until the downstream collector has handled the event.
        if (value is Event.OnOverlayHandled) downstream.emit(value)
    }
}
