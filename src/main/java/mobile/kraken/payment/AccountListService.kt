/*
 * Declares account refresh and payment schedule operations in two pairs: one pair takes a ledger
 * or ledger number and the other does not. Each pair has a suspend refresh and a Flow of
 * schedules, and all four take the dormant and inactive flags.
 */
package mobile.kraken.payment

import app.money2.Currency2
import kotlinx.coroutines.flow.Flow
import ledger.model.Ledger
import ledger.model.LedgerNumber

interface AccountListService {
    suspend fun refreshAccounts(
        accountNumber: String,
        ledger: Ledger,
        includeDormant: Boolean,
        includeInactive: Boolean
    )

    fun paymentSchedules(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        currency: Currency2,
        includeDormant: Boolean,
        includeInactive: Boolean
    ): Flow<List<PaymentSchedule>>

    suspend fun refreshAllAccounts(
        accountNumber: String,
        includeDormant: Boolean,
        includeInactive: Boolean
    )

    /**
     * Overload without a ledger number, so call sites choose between the two by their argument
     * list.
     */
    fun paymentSchedules(
        accountNumber: String,
        currency: Currency2,
        includeDormant: Boolean,
        includeInactive: Boolean
    ): Flow<List<PaymentSchedule>>
}
