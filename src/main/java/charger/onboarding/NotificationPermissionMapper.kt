/*
 * Unwraps the prompt action from a notification prompt and emits it; any other input makes the
 * cast throw.
 */
package charger.onboarding

import kotlinx.coroutines.flow.FlowCollector

class NotificationPermissionMapper(private val collector: FlowCollector<PromptAction>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val action = (value as OnboardingAction.NotificationsPrompt).action
        collector.emit(action)
    }
}
