/*
 * Runs requestRefund with the account number and currency. The step returns Unit and has no error
 * state, so nothing it yields reaches the caller.
 */
package billing

import account.model.Account
import app.logging.AppLogger
import app.money2.Currency2
import app.refund.CanRequestRefundRepository

internal suspend fun LoadFeeStep(
    canRequestRefundRepository: CanRequestRefundRepository,
    logger: AppLogger,
    account: Account,
    currency: Currency2
) {
    requestRefund(
        canRequestRefundRepository,
        logger,
        account.number,
        currency
    )
}
