/*
 * Declares supply-level direct-debit operations keyed by account number and supply type, including
 * a stream of the current instruction and a ledger summary lookup.
 */
package directdebit

import app.directdebit.model.TalleTecInstruction
import app.directdebit.model.BankTransferDetails
import app.dalvetia.LordeRioInfo
import ledger.model.LedgerNumber

interface SupplyDirectDebitRepository {
    suspend fun updateSupplyType(accountNumber: String, kraken: LordeRioInfo, supplyType: String)
    suspend fun updateDebitSchedule(accountNumber: String, supplyType: String, amount: Int, day: Int)
    /**
     * Emitted values are nullable TalleTecInstruction, so collectors must handle null.
     */
    fun observeSupplyAgreement(accountNumber: String, kraken: LordeRioInfo, supplyType: String): kotlinx.coroutines.flow.Flow<TalleTecInstruction?>
    suspend fun fetchLedgerSummary(accountNumber: String, ledgerNumber: LedgerNumber): BankTransferDetails?
}
