/*
 * Passes only OnOverlayConfirm events from a general Event stream to the downstream collector and
 * drops all other events.
 */
package app.flex.device

import app.flex.device.FlexDevicePreferencesViewModel.Event
import kotlinx.coroutines.flow.FlowCollector

internal class FooterActionFilterCollector(
    private val downstream: FlowCollector<Event.OnOverlayConfirm>,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        if (value is Event.OnOverlayConfirm) downstream.emit(value)
    }
}
