/*
 * Sets the claiming flag to true when offer details or an offer group are opened. Other values
 * leave it unchanged, and nothing here resets it.
 */
package dalvoza.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent

internal class OfferStateCollector constructor(
  private val claiming: MutableState<Boolean>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
     if (value is ViewEvent.ViewOfferDetails
      || value is ViewEvent.ViewOfferGroup
    ) {
      claiming.value = true
    }
  }
}
