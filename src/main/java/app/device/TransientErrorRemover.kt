/*
 * Advances a queue of pending device errors each time one is reported as shown, and mirrors the
 * queue's head into a separate current-error state.
 */
package app.device

import kotlin.collections.ArrayDeque as m_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class TransientErrorRemover(
    private val errorQueue: MutableState<m_2<DeviceError>>,
    private val currentState: MutableState<DeviceError?>
) : FlowCollector<DeviceEvent.TransientErrorShown> {
    override suspend fun emit(value: DeviceEvent.TransientErrorShown) {
        // Drop the shown error and expose the next pending one
        errorQueue.value.remove(value.error)
        // An empty queue yields null and clears the current error, while a shown error that was
        // never queued leaves the queue unchanged.
        currentState.value = errorQueue.value.firstOrNull()
    }
}
