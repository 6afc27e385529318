/*
 * Clears the shared failure state once the event stream reports that the error has been shown.
 */
package app.meterreading.viewmodel

import androidx.compose.runtime.MutableState
import app.meterreading2.MeterEvent
import app.meterreading2.ReadingFailure
import kotlinx.coroutines.flow.FlowCollector

internal class ClearErrorCollector(private val error: MutableState<ReadingFailure?>) :
    FlowCollector<MeterEvent> {

  override suspend fun emit(value: MeterEvent) = updateError(value)

  private suspend fun updateError(event: MeterEvent) {
    // Only ErrorShown resets the failure to null; every other event leaves the current failure as
    // it is.
    if (event is MeterEvent.ErrorShown) error.value = null else error.value
  }
}
