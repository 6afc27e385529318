/*
 * Carries the account that the change-Wi-Fi screen opens for.
 */
package charger.navigation

import account.model.Account

data class ChangeWiFiScreenNavArgs(
    val account: Account,
)
