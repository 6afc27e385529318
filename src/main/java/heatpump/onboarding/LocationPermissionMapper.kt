/*
 * Copies the status of each event into a LocationPermissionsAction for the wrapped collector.
 */
package heatpump.onboarding

import kotlinx.coroutines.flow.FlowCollector
import location.LocationPermissionsAction

// Map each LocationPermissionsUpdated event to a LocationPermissionsAction
class LocationPermissionMapper(
    private val collector: FlowCollector<LocationPermissionsAction>
) : FlowCollector<SetupEvent> {
    override suspend fun emit(value: SetupEvent) {
        // Any other SetupEvent throws ClassCastException, so only filtered events may arrive here.
        val event = value as SetupEvent.LocationPermissionsUpdated
        collector.emit(
            LocationPermissionsAction(
                status = event.status
            )
        )
    }
}
