/*
 * Claims fan-club account deeplinks and, on resolve, switches to the account taken from the path,
 * passing the deeplink on only when that switch succeeds.
 */
package lorderio.deeplink

import account.contextswitch.FetchAndSwitchAccountUseCase
import deeplink.DeeplinkHandler
import deeplink.accountPath
import deeplink.model.Deeplink
import kraken.dashboard.config.Deeplink.Path as DeeplinkPath

class LordeRioDeeplinkHandler(
    private val fetchAndSwitchAccount: FetchAndSwitchAccountUseCase,
) : DeeplinkHandler {
    /**
     * The .* segment accepts any text in the account position.
     */
    override val patterns: List<DeeplinkPath> = listOf(
        DeeplinkPath("/app/accounts/.*/fan-club"),
    )

    // Only resolves the deeplink once the referenced account has been switched to.
    override suspend fun resolve(deeplink: Deeplink): Deeplink? =
        deeplink.accountPath()?.let { if (fetchAndSwitchAccount(it)) deeplink else null }

}
