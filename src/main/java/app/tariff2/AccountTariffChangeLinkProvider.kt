/*
 * Builds an account's change-tariff link for the selected market. Great Britain gets an
 * authenticated link with the user token, Texas gets a renewal link without a token, and every
 * other market gets null.
 */
package app.tariff2

import account.model.Account
import app.energy3.AuthenticatedInternalLink
import app.energy3.InternalLink
import app.energy3.UnauthenticatedInternalLink
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import nn.AuthenticationRepository
import link.Uri2

class AccountTariffChangeLinkProvider(
  private val krakenSelectionRepository: KrakenSelectionRepository,
  private val authenticationRepository: AuthenticationRepository,
) : TariffChangeLinkProvider {

  override fun provide(account: Account): InternalLink? {
    return when (val kraken = krakenSelectionRepository.selectedKraken) {
      is Market.GreatBritain -> {
        val domain = Market.domainFor(kraken)
        val path = "_mobile-screens/accounts/${account.number}/change-my-tariff"
        // Without a user token no GB link is built, and provide returns null.
        val authenticationToken = authenticationRepository.userToken?.token ?: return null

        // For account 123 the path becomes _mobile-screens/accounts/123/change-my-tariff/, with
        // the trailing slash on both url and path.
        AuthenticatedInternalLink(
          url = Uri2.parse("https://${domain}/${path}/"),
          domain = domain,
          path = "${path}/",
          token = authenticationToken,
        )
      }

      is Market.UnitedStates.Texas -> {
        val fullPath = Uri2.parse("https://supplier.example/account/${account.number}/renew")
        UnauthenticatedInternalLink(url = fullPath)
      }

      else -> null
    }
  }
}
