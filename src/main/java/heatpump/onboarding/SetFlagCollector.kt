/*
 * Sets a Compose Boolean flag to true whenever a ConnectedAnimationComplete event arrives;
 * repeated events keep it true.
 */
package heatpump.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class SetFlagCollector(
    private val flag: MutableState<Boolean>
) : FlowCollector<SetupEvent.ConnectedAnimationComplete> {
    override suspend fun emit(value: SetupEvent.ConnectedAnimationComplete) {
        flag.value = true
    }
}
