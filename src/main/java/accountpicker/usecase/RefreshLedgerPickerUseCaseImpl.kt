/*
 * Refreshes meter and ledger data for the accounts known right now. It reads one snapshot of the
 * accounts. For each account it then starts two concurrent tasks: one fetches properties and
 * refreshes their meters, and the other refreshes the account's ledger. The call returns once
 * every task has finished.
 */
package accountpicker.usecase

import account.AccountRepository
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import repository.LedgerRepository

internal class RefreshLedgerPickerUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val meterRepository: PropertyMetersRepository,
    private val ledgerRepository: LedgerRepository,
    private val logger: AppLogger,
) : RefreshLedgerPickerUseCase {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun refresh() {
        coroutineScope {
            // Only the first emitted account list is used; a null there yields no work. For
            // example, two accounts start four concurrent tasks.
            val jobs = (accountRepository.observeAccounts().firstOrNull() ?: emptyList()).map { account ->
                // Meters and ledger of each account are refreshed in parallel
                listOf(
                    async {
                        try {
                            // Meters are refreshed one property after another inside this single
                            // task.
                            for (property in propertyRepository.fetchProperties(account.number)) {
                                meterRepository.refreshMeters(property.id)
                            }
                        } catch (e: DomainException) {
                            logger.reportError(e)
                        }
                    },
                    async {
                        try {
                            ledgerRepository.refreshAccount(account.number)
                        } catch (e: DomainException) {
                            logger.reportError(e)
                        }
                    }
                )
            }
            // Waiting per account is enough, because coroutineScope does not return until every
            // child task has completed.
            jobs.forEach { it.awaitAll() }
        }
    }
}
