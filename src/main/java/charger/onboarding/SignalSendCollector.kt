/*
 * Turns refresh-devices and connection-lost acknowledgements into Unit signals on a shared flow.
 */
package charger.onboarding

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class SignalSendCollector(
    private val channel: MutableSharedFlow<Unit>,
) : FlowCollector<OnboardingAction> {
    override suspend fun emit(value: OnboardingAction) {
        if (value is OnboardingAction.RefreshDevices || value is OnboardingAction.ConnectionLostAcknowledged) {
            // tryEmit never suspends; when the buffer is full it returns false and the signal is
            // lost.
            channel.tryEmit(Unit)
        }
    }
}
