/*
 * Converts Apollo account-list query data into domain Account objects.
 */
package app.kraken.account

import account.model.Account
import app.account.models.GetAccountListQuery

/**
 * Throws if the number is null, so callers must filter first.
 */
fun GetAccountListQuery.Account.toAccount(): Account {
    return Account(
        number = number ?: error("Account number was null."),
    )
}

fun GetAccountListQuery.Data.toAccountList(): List<Account> {
    val accountsList = viewer?.accounts ?: return emptyList()
    // Removing null or empty numbers here means the toAccount call below never throws.
    return accountsList.filterNotNull().filter {
        !it.number.isNullOrEmpty()
    }.map { it.toAccount() }
}
