/*
 * Contract for observing an account's balance as nullable Money.
 */
package app.money2.usecase

import account.model.Account
import app.money2.Money
import kotlinx.coroutines.flow.Flow

interface CurrentBalanceUseCase {
    fun observeBalance(account: Account): Flow<Money?>
}
