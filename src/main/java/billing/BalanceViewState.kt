/*
 * Holds a balance with ledger name, number and category in private vars that only this class can
 * reassign.
 */
package billing

import ledger.model.LedgerCategory
import ledger.model.LedgerNumber
import app.money2.Money

data class BalanceViewState(
    private var balance: Money,
    private var ledgerName: String,
    private var ledgerNumber: LedgerNumber,
    private var type: LedgerCategory,
)
