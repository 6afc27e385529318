/*
 * Mirrors the show value of each pending-payments press into a shared boolean state; all other
 * billing actions are ignored.
 */
package billing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class BooleanValueCollector(
  private val flag: MutableState<Boolean>,
) : FlowCollector<BillingAction> {

  override suspend fun emit(value: BillingAction) {
    when (value) {
      is BillingAction.PendingPaymentsPressed -> flag.value = value.show
      else -> Unit // Unused BillingAction.
    }
  }
}
