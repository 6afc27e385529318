/*
 * Exposes the OnOverlayConfirm subset of an upstream Event flow. Each collect call collects
 * upstream again and wraps the caller's collector in FooterActionFilterCollector.
 */
package app.flex.device

import app.flex.device.FlexDevicePreferencesViewModel.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FooterActionFlow(
    private val upstream: Flow<Event>,
) : Flow<Event.OnOverlayConfirm> {
    override suspend fun collect(collector: FlowCollector<Event.OnOverlayConfirm>) {
        upstream.collect(FooterActionFilterCollector(collector))
    }
}
