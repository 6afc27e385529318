/*
 * A Flow over the upstream events that delivers only Refresh events, filtered by a new
 * ProductDetailsFilterCollector each time it is collected.
 */
package app.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsFlow(
    private val upstream: Flow<DeviceEvent>,
) : Flow<DeviceEvent> {
    override suspend fun collect(collector: FlowCollector<DeviceEvent>) {
        upstream.collect(ProductDetailsFilterCollector(collector))
    }
}
