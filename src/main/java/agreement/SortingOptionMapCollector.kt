/*
 * Adapts a SortingOption collector to take details events, forwarding the option carried by each
 * OptionSelected event and dropping every other event.
 */
package agreement

import kotlinx.coroutines.flow.FlowCollector

private class SortingOptionMapCollector(private val collector: FlowCollector<SortingOption>) :
    FlowCollector<BrisaTecDetailsEvent> {
    override suspend fun emit(value: BrisaTecDetailsEvent) {
        val option = (value as? BrisaTecDetailsEvent.OptionSelected)?.option
        if (option != null) {
            collector.emit(option)
        }
    }
}
