/*
 * Resolves the current account and pairs it with the selected ledger or the account's property,
 * depending on the configured billing mode. get takes the first account and the first ledger or
 * property value as a one-off snapshot. invoke builds a stream that restarts its inner lookup
 * whenever the account changes. get reads the billing mode from the screen provider on each call,
 * while invoke reads it only once, when it builds the flow.
 */
package account.contextswitch

import account.AccountRepository
import account.contextswitch.ContextSwitchUseCase.ContextResult
import account.model.Account
import app.property4.PropertyRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kraken.dashboard.config.BilledBy
import repository.LedgerRepository
import navigation3.ScreenProvider

class ContextSwitchUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val ledgerRepository: LedgerRepository,
    private val propertyRepository: PropertyRepository,
    private val configuration: ScreenProvider,
) : ContextSwitchUseCase {

    override suspend fun get(): ContextResult {
        val account = accountRepository.observeCurrentAccount()
            .distinctUntilChanged()
            .first()
        val context = when (configuration().billing.billedBy) {
            BilledBy.Ledger -> {
                // firstOrNull yields null if the ledger flow completes without emitting, so the
                // result can carry no ledger.
                val ledger = ledgerRepository.getSelectedLedger(account.number).firstOrNull()
                ContextResult.ContextLedger(account, ledger)
            }

            BilledBy.Account -> {
                val property = propertyRepository.observeProperty(account.number).firstOrNull()
                ContextResult.ContextProperty(account, property)
            }
        }
        return context
    }

    override fun invoke(): Flow<ContextResult> {
        // Read once here, so a change in billing mode after the flow is built does not switch
        // branches.
        val appConfiguration = configuration()
        return accountRepository.observeCurrentAccount()
            .distinctUntilChanged()
            .transformLatest { account: Account ->
                when (appConfiguration.billing.billedBy) {
                    BilledBy.Ledger -> {
                        emitAll(
                            ledgerRepository.getSelectedLedger(account.number)
                                .distinctUntilChanged()
                                .map {
                                    ContextResult.ContextLedger(account, it)
                                }
                        )
                    }

                    BilledBy.Account -> {
                        emitAll(
                            propertyRepository.observeProperty(account.number)
                                // Start without a property until the repository emits one.
                                .onStart { emit(null) }
                                .distinctUntilChanged()
                                .map {
                                    ContextResult.ContextProperty(account, it)
                                }
                        )
                    }
                }
            }
    }
}
