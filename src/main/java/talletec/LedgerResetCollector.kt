/*
 * Clears the shared toast state whenever a toast-shown event arrives; nothing carried by the event
 * is read.
 */
package talletec

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class LedgerResetCollector(
  private val toastState: MutableState<TalleTecPaymentViewState.Toast?>,
) : FlowCollector<TalleTecPaymentEvent.ToastShown> {
  override suspend fun emit(value: TalleTecPaymentEvent.ToastShown) {
    toastState.value = null
  }
}
