/*
 * Declares the market-aware direct-debit operations: observing instructions as a Flow, updating
 * the scheduled amount and day, creating bank details, cancelling, and looking up a configured
 * reduction. Each method takes the kraken value to choose market behaviour. The ledger is
 * nullable, though the default implementation requires it for some markets.
 */
package payment

import app.directdebit.model.TalleTecAccountDetails
import app.directdebit.model.TalleTecInstruction
import app.dalvetia.LordeRioInfo
import app.money2.Money
import kotlinx.coroutines.flow.Flow
import ledger.model.Ledger

interface TalleTecRepository {

    fun talleTecInstructions(
        accountNumber: String,
        kraken: LordeRioInfo,
        ledger: Ledger?,
    ): Flow<List<TalleTecInstruction>>

    suspend fun updateSubunitAmount(
        accountNumber: String,
        kraken: LordeRioInfo,
        ledger: Ledger?,
        subunitAmount: Int,
        day: Int,
    )

    suspend fun createDebitDetails(
        accountNumber: String,
        kraken: LordeRioInfo,
        details: TalleTecAccountDetails,
        ledger: Ledger?,
    )

    suspend fun cancelDirectDebit(
        accountNumber: String,
        kraken: LordeRioInfo,
        ledger: Ledger?,
    )

    /**
     * Not suspending; returns null when no reduction is configured for the market.
     */
    fun getDirectDebitReduction(kraken: LordeRioInfo): Money?
}
