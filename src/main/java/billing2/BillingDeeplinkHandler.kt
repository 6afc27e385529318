/*
 * Handles bills deeplinks by switching the app to the account named in the link, then sending the
 * user to the billing screen; a missing account path or a failed switch yields null instead.
 */
package billing2

import account.contextswitch.FetchAndSwitchAccountUseCase
import kraken.dashboard.config.Deeplink.Path as DeeplinkPath
import deeplink.DeeplinkHandler
import deeplink.accountPath
import deeplink.model.Deeplink

/**
 * Switches to the account named in a bills deeplink and resolves it to the billing screen.
 */
class BillingDeeplinkHandler(
    private val fetchAndSwitchAccount: FetchAndSwitchAccountUseCase
) : DeeplinkHandler {

    private val billPatterns: List<DeeplinkPath> = listOf(
        DeeplinkPath("/dashboard/new/accounts/.*/bills"),
        DeeplinkPath("/app/accounts/.*/bills")
    )
    override val patterns: List<DeeplinkPath>
        get() = billPatterns

    override suspend fun resolve(deeplink: Deeplink): Deeplink? {
        val accountPath = deeplink.accountPath()
        // Null and empty paths both stop here, before any account switch is attempted.
        return if (accountPath.isNullOrEmpty()) {
            null
        } else if (fetchAndSwitchAccount(accountPath)) {
            Deeplink.parse("app://mobile.example/home/Billing")
        } else {
            null
        }
    }
}
