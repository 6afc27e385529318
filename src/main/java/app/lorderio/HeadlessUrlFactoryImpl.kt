/*
 * Builds a headless page link for the selected market. The host and the path both come from the
 * current market selection, and the signed-in user's token travels with the link.
 */
package app.lorderio

import app.energy3.AuthenticatedInternalLink
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import nn.AuthenticationRepository
import uri.Uri2

class HeadlessUrlFactoryImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val authenticationRepository: AuthenticationRepository,
) : HeadlessUrlFactory {
    override fun create(accountNumber: String): AuthenticatedInternalLink {
        // Throws IllegalArgumentException when no user token is present or its token is null.
        val token = requireNotNull(authenticationRepository.userToken?.token)
        val host = Market.host(krakenSelectionRepository.selectedKraken)
        val path = lordeRioPath(krakenSelectionRepository.selectedKraken, accountNumber)
        return AuthenticatedInternalLink(
            url = Uri2.parse("https://$host/$path?headless=true"),
            domain = host,
            path = path,
            token = token
        )
    }
}
