/*
 * Renders one lazy-list row by looking up items[index]: top-up payments and date headers get their
 * own composables, and any other item type draws nothing. An index outside the list throws.
 */
package billing.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import billing.BillingHistoryItem

class LazyItemContent(
    private val items: List<BillingHistoryItem>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (val item = items[index]) {
            is BillingHistoryItem.TopUpPaymentItem -> TopUpHistoryItem(item)
            is BillingHistoryItem.TransactionDateHeader -> BillingDateHeader(date = item.date)
            else -> Unit
        }
    }
}
