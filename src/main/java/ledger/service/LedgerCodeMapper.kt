package ledger.service

import ledger.model.LedgerType

/**
 * This sealed interface defines the contract for mapping ledger codes to ledger types.
 * It is designed to be implemented by classes that have the responsibility of mapping
 * ledger codes to their corresponding ledger types.
 */
sealed interface LedgerCodeMapper {
    /**
     * This method is responsible for finding a ledger type based on a given ledger code.
     *
     * @param ledgerCode The ledger code for which the corresponding ledger type needs to be found.
     * @return The ledger type corresponding to the given ledger code. If no corresponding ledger type is found, null is returned.
     */
    fun findLedgerType(ledgerCode: String): LedgerType?
}
