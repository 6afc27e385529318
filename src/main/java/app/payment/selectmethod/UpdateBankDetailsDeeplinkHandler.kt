/*
 * Turns bank-account payment-details deeplinks, in web dashboard or app path form, into the app's
 * own deeplink. It does so only after the account from the path is fetched and switched to;
 * otherwise it resolves to null.
 */
package app.payment.selectmethod

import account.contextswitch.FetchAndSwitchAccountUseCase
import navigation.Deeplink
import deeplink.DeeplinkHandler
import deeplink.accountPath
import kraken.dashboard.config.Deeplink.Path as DeeplinkPath

class UpdateBankDetailsDeeplinkHandler(private val fetchAndSwitchAccount: FetchAndSwitchAccountUseCase) : DeeplinkHandler {

    override val patterns = listOf(
        DeeplinkPath("/dashboard/new/accounts/.*/payment-details/bank-account"),
        DeeplinkPath("/app/accounts/.*/payment-details/bank-account"),
    )

    override suspend fun resolve(deeplink: Deeplink): Deeplink? {
        val accountNumber = deeplink.accountPath() ?: return null
        return when (fetchAndSwitchAccount(accountNumber)) {
            // Puts the account number in place of the {account} placeholder, then parses the
            // resulting string.
            true -> Deeplink.parse(PAYMENT_DETAILS.replace("{account}", accountNumber))
            false -> null
        }
    }

    private companion object {
        private const val PAYMENT_DETAILS = "app://mobile.example/app/{account}/payment-details/bank-account"
    }
}
