/*
 * Passes DeviceEvent.Refresh values to the downstream collector and discards any other value it
 * receives.
 */
package app.device

import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsFilterCollector<T>(
    private val downstream: FlowCollector<DeviceEvent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is DeviceEvent.Refresh) downstream.emit(value)
    }
}
