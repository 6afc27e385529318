/*
 * Resets a Compose Boolean flag to false on RefreshDevices or ConnectionLostAcknowledged; other
 * events leave it unchanged.
 */
package heatpump.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ClearFlagCollector(
    private val flag : MutableState<Boolean>
) : FlowCollector<SetupEvent> {
    override suspend fun emit(value: SetupEvent) {
        // ConnectionLostAcknowledged is matched by equals, unlike the is-check beside it.
        when(value){
            is SetupEvent.RefreshDevices, SetupEvent.ConnectionLostAcknowledged -> flag.value = false
            else -> {
                // Do nothing (other events ignored)
            }
        }
    }
}
