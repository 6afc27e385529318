/*
 * Forwards only Refresh events, aliased here as NoneEvent, to the downstream collector, and drops
 * every other value, null included.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.Refresh as NoneEvent

internal class NoticeCardFilteredCollector (
    private val downstream: FlowCollector<Any?>
): FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        (value as? NoneEvent)?.let { downstream.emit(it) }
    }
}
