/*
 * Resets the shared toast state to null on each toast-shown event, whatever the event carries.
 */
package talletec

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ResetCollector(
  private val toastState: MutableState<TalleTecPaymentViewState.Toast?>,
) : FlowCollector<TalleTecPaymentEvent.ToastShown> {
  override suspend fun emit(value: TalleTecPaymentEvent.ToastShown) {
    toastState.value = null
  }
}
