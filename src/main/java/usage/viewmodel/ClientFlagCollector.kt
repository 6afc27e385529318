/*
 * Sets a Compose boolean flag to true whenever a Refresh event arrives and ignores all other
 * events, so nothing in this collector ever sets it back to false.
 */
package usage.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import usage.viewmodel.UsageScreenViewModel.Event

internal class ClientFlagCollector(
    private val clientFlag: MutableState<Boolean>
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        handleAction(value)
    }

    suspend fun handleAction(a: Event) {
        when (a) {
            Event.Refresh -> {
                clientFlag.value = true
            }

            else -> {}
        }
    }
}
