package usage.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class RatesCostToggleFilterCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val action = value
        // Only ToggleWelraNo actions pass; any other value, including null, is dropped here.
        return when (action) {
            is ZallaRiaChartViewModel.Action.ToggleWelraNo -> downstream.emit(action)
            else -> {
            }
        }
    }
}
