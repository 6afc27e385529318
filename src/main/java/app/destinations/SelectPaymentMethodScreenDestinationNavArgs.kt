package app.destinations

import ledger.model.LedgerNumber

/**
 * Arguments needed to render the destination [SelectPaymentMethodScreenDestination].
 */
data class SelectPaymentMethodScreenDestinationNavArgs(
    val ledgerNumber: LedgerNumber,
)
