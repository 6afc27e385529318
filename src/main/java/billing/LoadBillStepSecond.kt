/*
 * Loads the payment schedule through the use case, keyed only by account number; this step always
 * returns Unit.
 */
package billing

import account.model.Account
import app.logging.AppLogger

internal suspend fun LoadBillStepSecond(
    fetchPaymentScheduleUseCase: FetchPaymentScheduleUseCase,
    logger: AppLogger,
    account: Account,
) {
    loadPaymentSchedule(fetchPaymentScheduleUseCase, logger, account.number)
}
