/*
 * Exposes the account list from AccountService and tracks the current account by storing its
 * number in Settings under one key. observeCurrentAccount re-subscribes to the account list each
 * time the stored number changes. Writes from switchAccount and the removal in clear therefore
 * reach anyone collecting the current account. selectAccount only delegates to switchAccount.
 */
package account

import account.model.Account
import app.kraken.account.AccountService
import flows.observeString
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import storage.Settings

public class AccountRepositoryImpl(
    private val krakenAccountService: AccountService,
    private val setLoggingAccountNumber: (String) -> Unit,
    private val settings: Settings,
    private val ioContext: CoroutineContext = Dispatchers.IO,
) : AccountRepository {
    override fun observeAccounts(): Flow<List<Account>> {
        return krakenAccountService.observeAccounts()
            .distinctUntilChanged()
    }

    override suspend fun refreshAccounts() {
        krakenAccountService.fetchAccounts()
    }

    override fun observeCurrentAccount(): Flow<Account> {
        return settings
            .observeString(CURRENT_ACCOUNT_KEY)
            .flatMapLatest { currentAccountNumber ->
                if (currentAccountNumber == null) {
                    // With no stored number the first account is used; list.first() throws
                    // NoSuchElementException if the service emits an empty list.
                    observeAccounts()
                        .map { it.first() }
                } else {
                    // Falls back to the first account when the stored number is no longer present.
                    observeAccounts()
                        .map { list ->
                            list.find { it.number == currentAccountNumber }
                                ?: list.first()
                        }
                }
            }
            .distinctUntilChanged()
    }

    override suspend fun selectAccount(account: Account) {
        switchAccount(account.number)
    }

    override suspend fun switchAccount(accountNumber: String) {
        // The logging callback receives the number before the settings write on ioContext starts.
        setLoggingAccountNumber(accountNumber)
        withContext(ioContext) {
            settings.putString(CURRENT_ACCOUNT_KEY, accountNumber)
        }
    }

    override fun clear() {
        settings.remove(CURRENT_ACCOUNT_KEY)
    }

    private companion object {
        private const val CURRENT_ACCOUNT_KEY: String = "currentAccount"
    }
}
