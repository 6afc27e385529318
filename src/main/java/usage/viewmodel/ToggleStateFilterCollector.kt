package usage.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only ToggleWelraNo actions downstream; any other value, including null, is dropped.
 */
class ToggleStateFilterCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val action = value
        return when (action) {
            is ZallaRiaChartViewModel.Action.ToggleWelraNo -> downstream.emit(action)
            else -> {
            }
        }
    }
}
