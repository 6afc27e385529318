/*
 * Fetches the prepay bill for the account number and returns fetchPrepayBill's result unchanged.
 */
package billing

import account.model.Account
import app.logging.AppLogger
import app.meters.PrepayRepository

internal suspend fun LoadSummaryStep(
    account: Account,
    prepayRepository: PrepayRepository,
    logger: AppLogger,
) = fetchPrepayBill(account.number, prepayRepository, logger)
