/*
 * Declares listing, refreshing, observing and selecting accounts, including switching by account
 * number, on top of the AuthStateHolder contract.
 */
package account

import account.model.Account
import kotlinx.coroutines.flow.Flow
import nn.AuthStateHolder

public interface AccountRepository : AuthStateHolder {
    public fun observeAccounts(): Flow<List<Account>>

    public suspend fun refreshAccounts()

    public fun observeCurrentAccount(): Flow<Account>

    public suspend fun selectAccount(account: Account)

    public suspend fun switchAccount(accountNumber: String)
}
