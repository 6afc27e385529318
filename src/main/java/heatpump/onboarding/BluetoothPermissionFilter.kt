/*
 * Forwards only BluetoothPermissionsUpdated events to the wrapped collector.
 */
package heatpump.onboarding

import kotlinx.coroutines.flow.FlowCollector

// Only pass BluetoothPermissionsUpdated to the collector
class BluetoothPermissionFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The type is checked at runtime, so T may be wider than SetupEvent, and other values are
        // dropped without error.
        if (value is SetupEvent.BluetoothPermissionsUpdated) {
            collector.emit(value)
        }
    }
}
