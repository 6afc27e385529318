package heatpump.onboarding

import K0.q0_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each ConnectedAnimationComplete sets the flag true; this class never sets it false.
 */
class SetFlagCollector(
    private val flag: q0_2<Boolean>
) : FlowCollector<SetupEvent.ConnectedAnimationComplete> {
    override suspend fun emit(value: SetupEvent.ConnectedAnimationComplete) {
        flag.value = true
    }
}
