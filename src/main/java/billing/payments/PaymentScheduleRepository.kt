package billing.payments

import app.money2.Currency2
import kotlinx.coroutines.flow.Flow
import ledger.model.Ledger
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentSchedule

/**
 * Repository for fetching and observing the payment schedules of an account
 */
interface PaymentScheduleRepository {
    /**
     * Fetch the payment schedules for the given [accountNumber]
     * @param accountNumber used to identify the payment schedules to refresh
     * @param ledger (optional) used to identify the ledger to fetch payment schedules from. If null,
     * this refreshes all schedules for the account
     */
    suspend fun fetchPaymentSchedules(
        accountNumber: String,
        ledger: Ledger?,
        includeDormant: Boolean = false,
        includeInactive: Boolean = false
    )

    /**
     * Observe the payment schedules for the given [accountNumber]
     * @param accountNumber used to identify the payment schedules to observe
     * @param ledgerNumber (optional) if provided, the schedules of this ledger is used, otherwise retrieves
     * all schedules across ledgers
     * @return a flow emitting payment schedules held on account
     */
    fun paymentSchedules(
        accountNumber: String,
        ledgerNumber: LedgerNumber?,
        currency: Currency2,
        includeDormant: Boolean = false,
        includeInactive: Boolean = false
    ): Flow<List<PaymentSchedule>>
}
