/*
 * Passes only location permission update events to the wrapped collector and drops every other
 * value.
 */
package onboarding

import kotlinx.coroutines.flow.FlowCollector

class LocationPermissionFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is OnboardingEvent.LocationPermissionsUpdated) {
            collector.emit(value)
        }
    }
}
