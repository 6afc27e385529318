/*
 * Passes only location permission update actions on to the wrapped collector and drops every other
 * value, including null.
 */
package charger.onboarding

import kotlinx.coroutines.flow.FlowCollector

class LocationPermissionFilter(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is OnboardingAction.LocationPermissionsUpdated -> {
                collector.emit(value)
            }

            else -> {}
        }
    }
}
