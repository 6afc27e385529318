package callano.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only refresh actions, to know when to refresh device statuses */
internal class StatesFilterCollector(
    private val collector: FlowCollector<NorraVelViewModel.NorraVelEvent.Refresh>
) : FlowCollector<Any?> {

    /**
     * The type check alone decides. Null and other events are dropped with no side effect.
     */
    override suspend fun emit(value: Any?) {
        if (value is NorraVelViewModel.NorraVelEvent.Refresh)
            collector.emit(value)
    }
}
