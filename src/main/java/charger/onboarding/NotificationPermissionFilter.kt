/*
 * Passes only notification prompt actions on to the wrapped collector and drops every other value,
 * including null.
 */
package charger.onboarding

import kotlinx.coroutines.flow.FlowCollector

class NotificationPermissionFilter(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is OnboardingAction.NotificationsPrompt -> {
                collector.emit(value)
            }

            else -> {}
        }
    }
}
