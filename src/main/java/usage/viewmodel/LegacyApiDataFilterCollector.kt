/*
 * Passes only Refresh actions on to the wrapped collector and drops every other value, including
 * null, without error.
 */
package usage.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class LegacyApiDataFilterCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val action = value
        return when (action) {
            is ZallaRiaChartViewModel.Action.Refresh -> downstream.emit(action)
            else -> {
            }
        }
    }
}
