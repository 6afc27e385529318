package app.ledger

import ledger.model.Ledger

/** What the user does in the ledger selector. */
sealed class LedgerAction {
    /** The user picked [ledger]. */
    data class SelectLedger(val ledger: Ledger) : LedgerAction()
}
