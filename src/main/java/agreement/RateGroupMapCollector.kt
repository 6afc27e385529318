/*
 * Adapts a RateGroup collector to take details events, forwarding the group carried by each
 * GroupSelected event and dropping every other event.
 */
package agreement

import kotlinx.coroutines.flow.FlowCollector

private class RateGroupMapCollector(private val collector: FlowCollector<RateGroup>) :
    FlowCollector<BrisaTecDetailsEvent> {
    override suspend fun emit(value: BrisaTecDetailsEvent) {
        val option = (value as? BrisaTecDetailsEvent.GroupSelected)?.group
        if (option != null) {
            collector.emit(option)
        }
    }
}
