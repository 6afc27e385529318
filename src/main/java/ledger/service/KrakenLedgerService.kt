/*
 * Separates a ledger refresh that suspends until it finishes from a flow that streams ledgers.
 */
package ledger.service

import app.money2.Currency2
import kotlinx.coroutines.flow.Flow
import ledger.model.Ledger

interface KrakenLedgerService {
    suspend fun refreshLedgers(accountNumber: String)
    fun getLedgers(
        accountNumber: String,
        currency: Currency2
    ): Flow<List<Ledger>>
}
