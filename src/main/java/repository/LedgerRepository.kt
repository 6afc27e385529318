/*
 * Declares the ledger contract: a stored ledger-type choice, an account refresh, and flows of an
 * account's ledgers and its selected ledger.
 */
package repository

import kotlinx.coroutines.flow.Flow
import ledger.model.Ledger
import ledger.model.LedgerType
import nn.AuthStateHolder

interface LedgerRepository : AuthStateHolder {
    suspend fun setSelectedLedgerType(ledgerType: LedgerType)
    suspend fun refreshAccount(accountNumber: String)
    fun getSelectedLedger(accountNumber: String): Flow<Ledger>
    fun getLedgers(accountNumber: String): Flow<List<Ledger>>
}
