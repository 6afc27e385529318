/*
 * Holds one loaded page of transactions, its cursors, and whether more pages follow.
 */
package energy.octopus.network.model

data class TransactionContainer(
    val transactions: List<Transaction>,
    val currentCursor: String?,
    val loadedCursor: String?,
    val hasNextPage: Boolean,
) {
    /**
     * empty has no transactions, no cursors and hasNextPage false.
     */
    companion object Empty {
        val empty = TransactionContainer(
            transactions = emptyList(),
            currentCursor = null,
            loadedCursor = null,
            hasNextPage = false,
        )
    }
}
