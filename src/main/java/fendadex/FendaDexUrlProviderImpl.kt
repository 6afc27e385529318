/*
 * Builds authenticated gas and electricity links for an account and picks the URL layout by
 * market: Market.GreatBritain gets the _mobile-screens paths, Market.Germany gets the accounts
 * paths with headless=true, and any other value gets both links null. Both builders read the user
 * token from the authentication repository on every call. When there is no token, they return two
 * nulls. The two links share one domain and one token and differ only in path.
 */
package fendadex

import nn.AuthenticationRepository
import app.dalvetia.LordeRioInfo
import app.energy3.AuthenticatedInternalLink
import app.market.Market
import model.WheelOfFortuneUrls
import uri.Uri2

internal class FendaDexUrlProviderImpl(
    private val authenticationRepository: AuthenticationRepository,
) : FendaDexUrlProvider {

    private fun buildAccountUrls(
        accountNumber: String,
        kraken: LordeRioInfo,
    ): WheelOfFortuneUrls {
        val domain = Market.domainOf(kraken)
        val gasTargetScreen = "accounts/$accountNumber/wheel-of-fortune/gas"
        val elecTargetScreen = "accounts/$accountNumber/wheel-of-fortune/electricity"

        // If either userToken or its token is null, the call ends here with both links null,
        // before any URI is parsed.
        val userToken = authenticationRepository.userToken?.token
            ?: return WheelOfFortuneUrls(null, null)

        val gasUri = Uri2.parse("https://$domain/$gasTargetScreen?headless=true")
        val elecUri = Uri2.parse("https://$domain/$elecTargetScreen?headless=true")

        return WheelOfFortuneUrls(
            gas = AuthenticatedInternalLink(
                url = gasUri,
                domain = domain,
                path = gasTargetScreen,
                token = userToken,
            ),
            electricity = AuthenticatedInternalLink(
                url = elecUri,
                domain = domain,
                path = elecTargetScreen,
                token = userToken,
            ),
        )
    }

    /**
     * This has the same shape as buildAccountUrls but adds no headless query, so each url is
     * exactly https, the domain and the path.
     */
    private fun buildMobileScreenUrls(
        accountNumber: String,
        kraken: LordeRioInfo,
    ): WheelOfFortuneUrls {
        val domain = Market.domainOf(kraken)
        val base = "_mobile-screens/$accountNumber/wheel-of-fortune"
        val gasTargetScreen = "$base/gas"
        val elecTargetScreen = "$base/electricity"

        val userToken = authenticationRepository.userToken?.token
            ?: return WheelOfFortuneUrls(null, null)

        val gasUri = Uri2.parse("https://$domain/$gasTargetScreen")
        val elecUri = Uri2.parse("https://$domain/$elecTargetScreen")

        return WheelOfFortuneUrls(
            gas = AuthenticatedInternalLink(
                url = gasUri,
                domain = domain,
                path = gasTargetScreen,
                token = userToken,
            ),
            electricity = AuthenticatedInternalLink(
                url = elecUri,
                domain = domain,
                path = elecTargetScreen,
                token = userToken,
            ),
        )
    }

    override suspend fun fetchUrls(
        accountNumber: String,
        kraken: LordeRioInfo,
    ): WheelOfFortuneUrls {
        // kraken is compared by equality against the two Market values.
        return when (kraken) {
            Market.GreatBritain -> {
                buildMobileScreenUrls(accountNumber, kraken)
            }
            Market.Germany -> {
                buildAccountUrls(accountNumber, kraken)
            }
            else -> WheelOfFortuneUrls(null, null)
        }
    }
}
