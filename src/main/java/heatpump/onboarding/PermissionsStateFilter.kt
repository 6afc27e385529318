/*
 * Passes only pairing-instructions-continue events to the wrapped collector and quietly drops
 * every other setup event.
 */
package heatpump.onboarding

import kotlinx.coroutines.flow.FlowCollector

internal class PermissionsStateFilter(
    private val collector: FlowCollector<SetupEvent>
) : FlowCollector<SetupEvent> {
    override suspend fun emit(value: SetupEvent) {
        if (value is SetupEvent.PairingInstructionsContinuePressed) {
            collector.emit(value)
        }
    }
}
