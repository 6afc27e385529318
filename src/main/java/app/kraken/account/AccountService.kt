/*
 * Separates a suspending refresh from a flow that reports the account list.
 */
package app.kraken.account

import account.model.Account
import kotlinx.coroutines.flow.Flow

interface AccountService {
    suspend fun fetchAccounts()
    fun observeAccounts(): Flow<List<Account>>
}
