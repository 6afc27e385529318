/*
 * Sets the shared enrolled state to true on every NoneEvent, ignoring the event's content; this
 * collector never sets it back to false.
 */
package dalvoza.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.NoneEvent

internal class EnrollmentFlagCollector (
    private val enrolled: MutableState<Boolean>
): FlowCollector<NoneEvent> {
    override suspend fun emit(value: NoneEvent) {
        enrolled.value = true
    }
}
