/*
 * Converts an onboarding location permission action into the app-level update event that carries
 * the same status.
 */
package charger.onboarding

import app.location.permissions.LocationPermissionsUpdated
import kotlinx.coroutines.flow.FlowCollector

class LocationPermissionMapper(
    private val collector: FlowCollector<LocationPermissionsUpdated>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not this action makes the cast throw, so filter first.
        val action = value as OnboardingAction.LocationPermissionsUpdated
        collector.emit(LocationPermissionsUpdated(action.status))
    }
}
