/*
 * Exposes the OnTapFooterButton subset of an upstream Event flow. Each collect call collects
 * upstream again and wraps the caller's collector in FooterFilterCollector.
 */
package app.flex.device

import app.flex.device.FlexDevicePreferencesViewModel.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FooterFlow(
    private val upstream: Flow<Event>,
) : Flow<Event.OnTapFooterButton> {
    override suspend fun collect(collector: FlowCollector<Event.OnTapFooterButton>) {
        upstream.collect(FooterFilterCollector(collector))
    }
}
