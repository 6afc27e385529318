/*
 * Exposes the OnOverlayHandled subset of an upstream Event flow. Each collect call starts a new
 * collection of upstream and wraps the caller's collector in ClearFilterCollector.
 */
package app.flex.device

import app.flex.device.FlexDevicePreferencesViewModel.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClearFlow(
    private val upstream: Flow<Event>,
) : Flow<Event.OnOverlayHandled> {
    override suspend fun collect(collector: FlowCollector<Event.OnOverlayHandled>) {
        upstream.collect(ClearFilterCollector(collector))
    }
}
