/*
 * Wraps pay-as-you-go history, either a loaded item list or NoHistory.
 */
package billing

data class PayAsYouGoBilling(
    val history: PayAsYouGoHistory,
) {
    sealed class PayAsYouGoHistory {
        data class Loaded(val items: List<BillingHistoryItem>) : PayAsYouGoHistory()

        object NoHistory : PayAsYouGoHistory()
    }
}
