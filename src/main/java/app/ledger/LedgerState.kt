/*
 * Models ledger screen state as loading, loaded with ledgers and one selected ledger, or an error.
 */
package app.ledger

import ledger.model.Ledger

sealed class LedgerState {
    sealed class LedgerError: LedgerState() {
        data object NoLedgersForPropertyError : LedgerError()
    }
    data class Loaded(val ledgers: List<Ledger>, val selectedLedger: Ledger) : LedgerState()
    data object Loading : LedgerState()
}
