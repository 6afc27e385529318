/*
 * Builds an authenticated in-app link to an account page. It returns null unless both userToken
 * and its token are non-null.
 */
package dashboard.toolbar

import app.energy3.AuthenticatedInternalLink
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import nn.AuthenticationRepository
import dashboard.usecase.CardBalanceSource
import uri.Uri2

internal class AuthenticatedKrakenPromptImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val authenticationRepository: AuthenticationRepository,
) : CardBalanceSource {
    /**
     * The domain comes from Market for the repository's current selection. The path embeds
     * accountNumber directly, and the URL adds a headless=true query parameter.
     */
    override fun getCardBalance(accountNumber: String): AuthenticatedInternalLink? =
        authenticationRepository.userToken?.token?.let { authToken ->
            val krakenDomain =
                Market.forKraken(krakenSelectionRepository.getSelectedKraken())
            val krakenPath = "espace-client/comptes/${accountNumber}/cagnotte"
            AuthenticatedInternalLink(
                url = Uri2.parse("https://$krakenDomain/$krakenPath?headless=true"),
                domain = krakenDomain,
                path = krakenPath,
                token = authToken,
            )
        }
}
