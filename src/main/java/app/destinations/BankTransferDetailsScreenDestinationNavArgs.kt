package app.destinations

import ledger.model.LedgerNumber

/**
 * Arguments needed to render the destination [BankTransferDetailsScreenDestination].
 */
data class BankTransferDetailsScreenDestinationNavArgs(
    val ledgerNumber: LedgerNumber,
)
