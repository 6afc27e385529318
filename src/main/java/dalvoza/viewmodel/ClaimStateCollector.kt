/*
 * Sets the claiming flag to true when offer details are opened or Shoptopus is tapped; any other
 * value leaves the flag as it is.
 */
package dalvoza.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent

internal class ClaimStateCollector constructor(
  private val claiming: MutableState<Boolean>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
     if (value is ViewEvent.ViewOfferDetails) {
      claiming.value = true
    } else if (value is ViewEvent.ViewShoptopusTapped) {
      claiming.value = true
    }
  }
}
