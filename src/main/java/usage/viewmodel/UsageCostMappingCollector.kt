package usage.viewmodel

import welrano.Toggle
import kotlinx.coroutines.flow.FlowCollector

class UsageCostMappingCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only ToggleWelraNo values may reach here, so a filter must run first; anything else
        // throws ClassCastException.
        val action = value as ZallaRiaChartViewModel.Action.ToggleWelraNo
        return downstream.emit(
            Toggle(
                meterId = action.meterIdentifier,
                isImport =  action.graphType.isImport
            )
        )
    }
}
