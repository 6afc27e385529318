/*
 * Passes on only LocationPermissionsUpdated events.
 */
package heatpump.onboarding

import kotlinx.coroutines.flow.FlowCollector

// Only pass LocationPermissionsUpdated to the target collector
class LocationPermissionFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The type is checked at runtime, so T can be any type, and all other values are discarded
        // without error.
        if (value is SetupEvent.LocationPermissionsUpdated) {
            collector.emit(value)
        }
    }
}
