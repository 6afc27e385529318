/*
 * Declares account and direct-debit operations: a fetch, creation of a debit tied to a ledger and
 * a start instant, and a stream of an account's instructions.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package directdebit

import app.directdebit.model.TalleTecAccountDetails
import app.directdebit.model.TalleTecInstruction
import ledger.model.LedgerNumber

interface DirectDebitRepository {
    suspend fun fetchAccount(accountNumber: String)
    suspend fun createDirectDebit(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        validFrom: kotlin.time.Instant,
        details: TalleTecAccountDetails,
    )
    fun observeAgreements(accountNumber: String): kotlinx.coroutines.flow.Flow<List<TalleTecInstruction>>
}
