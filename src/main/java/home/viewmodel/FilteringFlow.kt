package home.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import home.viewmodel.HomeViewModel.Event

/**
 * Wraps the upstream [HomeViewModel.Event] flow to emit only Event.RefreshAccounts events
 *
 * @param upstream The upstream flow
 */
internal class FilteringFlow(private val upstream: Flow<Event>) :
    Flow<Event.RefreshAccounts> {

    override suspend fun collect(collector: FlowCollector<Event.RefreshAccounts>) {
        upstream.collect(FilteringCollector(collector))
    }

    class FilteringCollector(private val downstream: FlowCollector<Event.RefreshAccounts>) :
        FlowCollector<Event> {

        /**
         * Other events are dropped without suspending; a RefreshAccounts suspends upstream until
         * the downstream collector returns.
         */
        override suspend fun emit(value: Event) {
            if (value is Event.RefreshAccounts) {
                downstream.emit(value)
            }
        }
    }
}
