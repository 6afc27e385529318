package billing

/**
 * One page of transactions with its cursor state; empty always returns the same shared instance
 * with no cursors and no next page.
 */
data class TransactionContainer(
    val transactions: List<Transaction>,
    val currentCursor: String?,
    private val loadedCursor: String?,
    val hasNextPage: Boolean
) {
    companion object {
        private val EMPTY = TransactionContainer(
            transactions = emptyList(),
            currentCursor = null,
            loadedCursor = null,
            hasNextPage = false
        )

        val empty: TransactionContainer
            get() = EMPTY
    }
}
