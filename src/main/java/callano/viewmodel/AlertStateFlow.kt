/*
 * Wraps an upstream flow so each collection passes every upstream value through
 * FilteredAlertCollector, which forwards matches to the caller's collector.
 */
package callano.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent

/**
 * Filtered alert state flow that only emits Refresh events.
 */
internal class AlertStateFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(FilteredAlertCollector(collector))
    }

    private class FilteredAlertCollector<T>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The check runs on each value at runtime, so for a T unrelated to ScreenEvent nothing
            // is ever forwarded.
            if (value is ScreenEvent.Refresh) {
                downstream.emit(value)
            }
        }
    }
}
