package billing

/**
 * Wraps a TransactionContainer; empty is one shared instance over the empty container.
 */
data class TransactionHistory(val transactionContainer: TransactionContainer) {
    companion object {
        private val EMPTY = TransactionHistory(TransactionContainer.empty)
        val empty: TransactionHistory
            get() = EMPTY
    }
}
