package heatpump.onboarding

import K0.H0_2
import kotlinx.coroutines.flow.FlowCollector

class ShowFlagCollector(
    private val flag : H0_2<Boolean>
) : FlowCollector<SetupEvent.PairingInstructionsContinuePressed> {
    /**
     * Each continue press sets the flag true; nothing here clears it.
     */
    override suspend fun emit(value: SetupEvent.PairingInstructionsContinuePressed) {
        flag.value = true
    }
}
