/*
 * Refreshes stored data for every account by reading the account list once, then starting a ledger
 * refresh and a property refresh for each account in parallel. It suspends until all of these
 * refreshes finish.
 */
package accountpicker.usecase

import account.AccountRepository
import app.property4.PropertyRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import repository.LedgerRepository

class RefreshEvreLioUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val ledgerRepository: LedgerRepository,
    private val propertyRepository: PropertyRepository,
) : PickerRefresher {

    override suspend fun refresh() {
        coroutineScope {
            // Only the first emitted list is used. A null emission counts as no accounts, so
            // nothing is refreshed.
            val accounts = accountRepository
                .observeAccounts()
                .first()
                ?: emptyList()

            // Ledger and property of every account are refreshed in parallel
            val refreshTasks =
                accounts.flatMap { account ->
                    listOf(
                        async { ledgerRepository.refreshAccount(account.number) },
                        async { propertyRepository.refreshProperty(account.number) },
                    )
                }

            // awaitAll rethrows the first failure. Inside coroutineScope, that failure also
            // cancels any refreshes still running.
            refreshTasks.awaitAll()
        }
    }
}
