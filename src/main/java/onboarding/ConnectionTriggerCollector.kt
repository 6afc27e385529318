/*
 * Turns refresh-devices and connection-lost-acknowledged events into a Unit signal on the shared
 * trigger flow. All other events send nothing.
 */
package onboarding

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ConnectionTriggerCollector(
    private val trigger: MutableSharedFlow<Unit>
) : FlowCollector<OnboardingEvent> {
    override suspend fun emit(value: OnboardingEvent) {
        if (value is OnboardingEvent.RefreshDevices || value is OnboardingEvent.ConnectionLostAcknowledged) {
            // tryEmit never suspends, so this collector does not wait for trigger subscribers.
            // Whether the signal is delivered depends on the shared flow's buffer.
            trigger.tryEmit(Unit)
        }
    }
}
