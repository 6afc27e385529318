/*
 * Holds the one ledger-number argument that the one-off payment destination requires.
 */
package app.destinations2

import ledger.model.LedgerNumber

data class OneOffPaymentScreenDestinationNavArgs(
    val ledgerNumber: LedgerNumber,
)
