/*
 * Wraps each downstream collector in a TransientErrorFilter so that collecting this flow yields
 * only TransientErrorShown events.
 */
package app.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransientErrorFlow(private val upstream: Flow<DeviceEvent>) : Flow<DeviceEvent> {
    override suspend fun collect(collector: FlowCollector<DeviceEvent>) {
        upstream.collect(TransientErrorFilter<DeviceEvent>(collector))
    }
}
