/*
 * Wraps a TransactionContainer; empty wraps TransactionContainer.empty, a page with no
 * transactions.
 */
package energy.octopus.network.model

data class TransactionHistory(
    val transactionContainer: TransactionContainer,
){
    companion object Empty {
        val empty = TransactionHistory(
            transactionContainer = TransactionContainer.empty,
        )
    }
}
