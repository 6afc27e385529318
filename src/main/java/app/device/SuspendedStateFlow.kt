/*
 * Exposes the upstream events narrowed to TransientErrorShown, collecting the upstream once per
 * downstream collection through SuspendedStateFilter.
 */
package app.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuspendedStateFlow(val upstream: Flow<DeviceEvent>) : Flow<DeviceEvent> {
    override suspend fun collect(collector: FlowCollector<DeviceEvent>) {
        upstream.collect(SuspendedStateFilter<DeviceEvent>(collector))
    }
}
