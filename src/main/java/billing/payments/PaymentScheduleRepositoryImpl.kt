/*
 * Passes the payment-schedule repository contract on to an AccountListService, choosing between
 * the service's account-wide and ledger-specific calls by whether a ledger is given. Fetching asks
 * the service to refresh and returns nothing. Observing returns the service's flow directly, so
 * callers refresh through one method and read through the other. The include flags are forwarded
 * unchanged in both paths.
 */
package billing.payments

import app.money2.Currency2
import kotlinx.coroutines.flow.Flow
import ledger.model.Ledger
import ledger.model.LedgerNumber
import mobile.kraken.payment.AccountListService
import mobile.kraken.payment.PaymentSchedule

class PaymentScheduleRepositoryImpl(
    private val paymentScheduleService: AccountListService
) : PaymentScheduleRepository {

    override suspend fun fetchPaymentSchedules(
        accountNumber: String,
        ledger: Ledger?,
        includeDormant: Boolean,
        includeInactive: Boolean
    ) {
        // A null ledger refreshes every schedule on the account instead of one ledger's.
        if (ledger == null) {
            paymentScheduleService.refreshAllAccounts(
                accountNumber,
                includeDormant = includeDormant,
                includeInactive = includeInactive
            )
        } else {
            paymentScheduleService.refreshAccounts(
                accountNumber,
                ledger,
                includeDormant = includeDormant,
                includeInactive = includeInactive
            )
        }
    }

    override fun paymentSchedules(
        accountNumber: String,
        ledgerNumber: LedgerNumber?,
        currency: Currency2,
        includeDormant: Boolean,
        includeInactive: Boolean
    ): Flow<List<PaymentSchedule>> {
        // A null ledgerNumber selects the service overload that takes no ledger number, still
        // filtered by the given currency.
        return if (ledgerNumber == null) {
            paymentScheduleService.paymentSchedules(
                accountNumber,
                currency,
                includeDormant = includeDormant,
                includeInactive = includeInactive
            )
        } else {
            paymentScheduleService.paymentSchedules(
                accountNumber,
                ledgerNumber,
                currency,
                includeDormant = includeDormant,
                includeInactive = includeInactive
            )
        }
    }
}
