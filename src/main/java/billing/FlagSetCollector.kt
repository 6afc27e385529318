/*
 * Drives a shared boolean for the held statement dialog: the message press sets it true, dismissal
 * sets it false, other actions change nothing.
 */
package billing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class FlagSetCollector(
  private val flag: MutableState<Boolean>,
) : FlowCollector<BillingAction> {

  override suspend fun emit(value: BillingAction) {
    when (value) {
      is BillingAction.HeldStatementMessagePressed -> flag.value = true
      is BillingAction.HeldStatementDialogDismissed -> flag.value = false
      else -> Unit // Unused BillingAction.
    }
  }
}
