/*
 * Sets a shared boolean to the showWorkings value of each show-workings press, leaving it
 * unchanged for every other action.
 */
package billing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class BooleanStateCollector(
  private val flag: MutableState<Boolean>,
) : FlowCollector<BillingAction> {

  override suspend fun emit(value: BillingAction) {
    when (value) {
      is BillingAction.ShowWorkingsPressed -> flag.value = value.showWorkings
      else -> Unit // Unused BillingAction.
    }
  }
}
