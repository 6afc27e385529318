/*
 * Bundles pending and settled billing history with the loading, paging and pending flags used to
 * display a transactions list.
 */
package billing

data class TransactionsList(
    val pendingTransactions: BillingHistoryItem.PendingTransactions,
    val transactions: List<BillingHistoryItem>?,
    val isLoading: Boolean,
    val hasNextPage: Boolean = false,
    val currentCursor: String = "",
    val hasPendingTransactions: Boolean = false,
    val showWorkings: Boolean = false,
) {

    /**
     * empty() starts with isLoading true, empty pending and settled lists and an
     * EmptyPendingTitle, while hasNextPage, currentCursor, hasPendingTransactions and showWorkings
     * keep their default values.
     */
    companion object {
        fun empty(): TransactionsList = TransactionsList(
            pendingTransactions = BillingHistoryItem.PendingTransactions(
                pendingTransactionsTitle = BillingHistoryItem.PendingTransactions.PendingTransactionsTitle.EmptyPendingTitle,
                transactions = emptyList(),
            ),
            transactions = emptyList(),
            isLoading = true,
        )
    }
}
