/*
 * Sets a Compose Boolean flag to true on each PairingInstructionsContinuePressed event; nothing in
 * this class sets it back to false.
 */
package heatpump.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ShowFlagCollector(
    private val flag : MutableState<Boolean>
) : FlowCollector<SetupEvent.PairingInstructionsContinuePressed> {
    override suspend fun emit(value: SetupEvent.PairingInstructionsContinuePressed) {
        flag.value = true
    }
}
