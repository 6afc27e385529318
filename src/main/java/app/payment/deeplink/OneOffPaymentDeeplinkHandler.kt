package app.payment.deeplink

import account.contextswitch.FetchAndSwitchAccountUseCase
import kraken.dashboard.config.Deeplink.Path as DeeplinkPath
import deeplink.DeeplinkHandler
import deeplink.accountPath
import navigation.Deeplink

/**
 * Deeplink handler that redirects a request containing a ledger number to a new payments flow path
 * after fetching and switching to the deeplink's account.
 */
class OneOffPaymentDeeplinkHandler(
    private val fetchAndSwitchAccount: FetchAndSwitchAccountUseCase,
) : DeeplinkHandler {

  /**
   * Matches only paths with an account segment, a ledgerNumber segment and a path starting with
   * new.
   */
  override val patterns: List<DeeplinkPath> =
      listOf(DeeplinkPath("/dashboard/accounts/.*/payments/ledgerNumber/.*/new.*"))

  override suspend fun resolve(deeplink: Deeplink): Deeplink? {
    val accountNumber = deeplink.accountPath()
    val ledgerNumber = deeplink.ledgerNumber
    // Returning null leaves the deeplink unresolved by this handler.
    if (accountNumber.isNullOrEmpty() || ledgerNumber.isNullOrEmpty()) {
      return null
    }

    // Both segments are inserted into the URL unchanged.
    val resolved = Deeplink.parse(
        "app://mobile.example/dashboard/accounts/{accountNumber}/payments/ledgerNumber/{ledgerNumber}/new"
            .replace("{accountNumber}", accountNumber)
            .replace("{ledgerNumber}", ledgerNumber)
    )

    // The resolved deeplink is only returned when the account switch succeeded.
    return if (fetchAndSwitchAccount(accountNumber)) resolved else null
  }
}
