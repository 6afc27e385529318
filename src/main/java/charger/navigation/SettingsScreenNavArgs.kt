/*
 * Holds the account and device id that SettingsScreenDestination reads, with a labelled toString.
 */
package charger.navigation

import account.model.Account

data class SettingsScreenNavArgs(
    val account: Account,
    val deviceUUID: String,
) {
    override fun toString(): String =
        "OEChargerSettingsScreenDestinationNavArgs(account=$account, deviceUUID=$deviceUUID)"
}
