/*
 * Turns the shared loading flag on for every submit-confirm event, marking a submission as in
 * progress until ClearLoadingCollector turns it off on RegisterUpdated.
 */
package app.meterreading.viewmodel

import androidx.compose.runtime.MutableState
import app.meterreading2.MeterEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SetLoadingCollector(private val loading: MutableState<Boolean>) :
    FlowCollector<MeterEvent.SubmitMeterReadingConfirm> {

  override suspend fun emit(value: MeterEvent.SubmitMeterReadingConfirm) = setLoadingTrue(value)

  private suspend fun setLoadingTrue(event: MeterEvent.SubmitMeterReadingConfirm) {
    loading.value = true
  }
}
