/*
 * Suspending contract for fetching an account's balance in one currency.
 */
package app.accountpicker

import account.model.Account
import app.money2.Currency2

interface AccountCurrencyBalanceUseCase {
    suspend fun fetchBalance(account: Account, currency: Currency2)
}
