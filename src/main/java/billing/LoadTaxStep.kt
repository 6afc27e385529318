/*
 * Fetches transactions for the account number through the repository; this step always returns
 * Unit.
 */
package billing

import account.model.Account
import app.logging.AppLogger

internal suspend fun LoadTaxStep(
    transactionRepository: TransactionRepository,
    logger: AppLogger,
    account: Account,
) {
    fetchTransactions(transactionRepository, logger, account.number)
}
