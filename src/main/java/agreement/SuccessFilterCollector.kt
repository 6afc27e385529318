/*
 * Wraps a downstream collector so that only values of one type reach it from an untyped stream,
 * unchanged and in arrival order.
 */
package agreement

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [BrisaTecDetailsEvent.ReloadRates] events.
 */
internal class SuccessFilterCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is BrisaTecDetailsEvent.ReloadRates) {
            collector.emit(value)
        }
    }
}
