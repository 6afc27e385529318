/*
 * Fetches the payment schedule for the account and ledger. If fetchPaymentSchedule returns a
 * DomainException, it is written into the shared error state; on null, any earlier error stays.
 */
package billing

import account.model.Account
import androidx.compose.runtime.MutableState
import app.error.DomainException
import app.logging.AppLogger
import ledger.model.Ledger

internal suspend fun LoadBillStep(
    paymentScheduleFetcher: PaymentScheduleFetcher,
    ledger: Ledger,
    logger: AppLogger,
    account: Account,
    error: MutableState<DomainException?>,
) = fetchPaymentSchedule(paymentScheduleFetcher, ledger, logger, account)?.let { error.value = it }
