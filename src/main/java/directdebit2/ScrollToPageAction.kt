/*
 * Scrolls the pager to the form's selected payment day; nothing happens when there is no form or
 * no day field.
 */
package directdebit2

import androidx.compose.foundation.pager.PagerState
import talletec.TalleTecPaymentViewState

internal class ScrollToPageAction(
  private val viewState: TalleTecPaymentViewState,
  private val state: PagerState,
  private val list: List<String>,
) {
  suspend fun scroll() {
    val form = viewState.form
    if (form != null) {
        val paymentDayField = form.paymentDayField
        if (paymentDayField != null) {
            val day = paymentDayField.value
            // Day 1 gives page 0, and the result is clamped between 0 and list.size.
            state.scrollToPage(minOf(list.size, (day - 1).coerceAtLeast(0)))
        }
    }
  }
}
