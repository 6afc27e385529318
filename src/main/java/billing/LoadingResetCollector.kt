/*
 * Clears the shared PDF error state to null when the error message is dismissed; all other actions
 * leave it unchanged.
 */
package billing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class LoadingResetCollector(
  private val state: MutableState<PdfError?>,
) : FlowCollector<BillingAction> {

  override suspend fun emit(value: BillingAction) {
    when (value) {
      is BillingAction.ErrorMessageDismissed -> state.value = null
      else -> Unit // Unused action
    }
  }
}
