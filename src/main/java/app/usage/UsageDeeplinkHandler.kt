/*
 * Handles consumption and usage deep links that carry an account, switching to that account before
 * redirecting to the in-app usage screen.
 */
package app.usage

import account.contextswitch.FetchAndSwitchAccountUseCase
import kraken.dashboard.config.Deeplink.Path as DeeplinkPath
import deeplink.DeeplinkHandler
import deeplink.accountPath
import link.Deeplink

class UsageDeeplinkHandler(
  private val fetchAndSwitchAccount: FetchAndSwitchAccountUseCase
) : DeeplinkHandler {

  override val patterns = listOf(
    DeeplinkPath("/dashboard/new/accounts/.*/consumption/home"),
    DeeplinkPath("/app/accounts/.*/usage")
  )

  override suspend fun resolve(deeplink: Deeplink): Deeplink? {
    // Yields null when no account path is found.
    return deeplink.accountPath()?.let { accountId ->
      val deeplink = Deeplink.parse("app://mobile.example/home/Usage")
      val result = fetchAndSwitchAccount.invoke(account = accountId)
      // A failed account switch also yields null, dropping the redirect.
      if (result) deeplink else null
    }
  }
}
