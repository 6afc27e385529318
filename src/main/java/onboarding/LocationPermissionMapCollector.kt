/*
 * Converts each onboarding location permission event into the location module's own update type,
 * keeping the same status.
 */
package onboarding

import kotlinx.coroutines.flow.FlowCollector
import app.location.permissions.LocationPermissionsUpdated

class LocationPermissionMapCollector<T>(
    private val collector: FlowCollector<LocationPermissionsUpdated>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The input must already be filtered, for example by the location permission filter
        // collector, because any other value makes this cast throw.
        val event = value as OnboardingEvent.LocationPermissionsUpdated
        collector.emit(LocationPermissionsUpdated(event.status))
    }
}
