/*
 * Records the chosen reading date. Each ReadAtDateSelected event overwrites the state with its
 * readAt value, and every other event leaves the state unchanged.
 */
package app.meterreading.viewmodel

import androidx.compose.runtime.MutableState
import app.meterreading2.MeterEvent
import app.meterreading2.ReadingDate
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitResultCollector(
    private val state: MutableState<ReadingDate>,
) : FlowCollector<MeterEvent> {
    override suspend fun emit(value: MeterEvent) {
        when (value) {
            is MeterEvent.ReadAtDateSelected -> state.value = value.readAt
            else -> {
                // No operation
            }
        }
    }
}
