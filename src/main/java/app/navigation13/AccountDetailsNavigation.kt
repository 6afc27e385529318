/*
 * A single abstract call that opens a given account, which every implementer must provide.
 */
package app.navigation13

import account.model.Account

interface AccountDetailsNavigation {
    fun openAccount(account: Account)
}
