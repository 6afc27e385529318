/*
 * Turns the shared loading flag off on every RegisterUpdated event, whatever that event holds;
 * SetLoadingCollector is what turns it on.
 */
package app.meterreading.viewmodel

import androidx.compose.runtime.MutableState
import app.meterreading2.MeterEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ClearLoadingCollector(private val loading: MutableState<Boolean>) :
    FlowCollector<MeterEvent.RegisterUpdated> {

  override suspend fun emit(value: MeterEvent.RegisterUpdated) = clearLoading(value)

  private suspend fun clearLoading(event: MeterEvent.RegisterUpdated) {
    loading.value = false
  }
}
