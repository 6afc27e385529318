/*
 * Triggers a payment schedule fetch scoped either to the account's selected ledger or to the whole
 * account, following the configured billing mode.
 */
package billing

import billing.payments.PaymentScheduleRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kraken.dashboard.config.BilledBy
import repository.LedgerRepository
import navigation3.ScreenProvider

public class FetchPaymentScheduleUseCaseImpl(
    private val configuration: ScreenProvider,
    private val ledgerRepository: LedgerRepository,
    private val paymentSchedulesRepository: PaymentScheduleRepository,
) : FetchPaymentScheduleUseCase {
    override suspend fun fetchPaymentSchedule(accountNumber: String) {
        val config = configuration()
        return when (config.billing.billedBy) {
            BilledBy.Ledger -> {
                // Suspends until the selected-ledger flow emits a non-null ledger; if the flow
                // completes without one, first throws NoSuchElementException.
                val ledger = ledgerRepository.getSelectedLedger(accountNumber).filterNotNull().first()
                paymentSchedulesRepository.fetchPaymentSchedules(accountNumber, ledger)
            }
            // A null ledger requests account-wide schedules.
            BilledBy.Account -> paymentSchedulesRepository.fetchPaymentSchedules(accountNumber, null)
        }
    }
}
