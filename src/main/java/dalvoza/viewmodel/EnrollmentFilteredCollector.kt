/*
 * Passes a value on to the wrapped collector only when it is a NoneEvent, and drops every other
 * value, null included.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.NoneEvent

internal class EnrollmentFilteredCollector (
    private val downstream: FlowCollector<Any?>
): FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        (value as? NoneEvent)?.let { downstream.emit(value) }
    }
}
