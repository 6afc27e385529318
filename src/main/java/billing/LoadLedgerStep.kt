/*
 * Loads transactions for the account and ledger numbers. A non-null DomainException from
 * loadTransactions is written into the shared error state, and null leaves any earlier error
 * untouched.
 */
package billing

import account.model.Account
import androidx.compose.runtime.MutableState
import app.error.DomainException
import app.logging.AppLogger
import ledger.model.Ledger

internal suspend fun LoadLedgerStep(
    fetchTransactionsUseCase: FetchTransactionsUseCase,
    logger: AppLogger,
    account: Account,
    ledger: Ledger,
    error: MutableState<DomainException?>,
) = loadTransactions(fetchTransactionsUseCase, logger, account.number, ledger.number)
    ?.let { error.value = it }
