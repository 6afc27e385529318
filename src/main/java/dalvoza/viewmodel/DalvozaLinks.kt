package dalvoza.viewmodel

import account.model.Account
import app.energy3.AuthenticatedInternalLink
import app.energy3.InternalLink
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import kotlinx.coroutines.flow.first
import melsano.DalvozaAccountInfoRepository
import nn.AuthenticationRepository
import uri.Uri

/**
 * An authenticated link to a page of the website, carrying the user's session token; null when no
 * user is signed in.
 */
internal fun createWebLink(
    domain: String,
    path: String,
    url: Uri,
    authenticationRepository: AuthenticationRepository,
): InternalLink? {
    val userToken = authenticationRepository.userToken ?: return null
    return AuthenticatedInternalLink(
        url = url,
        domain = domain,
        path = path,
        token = userToken.token,
        refreshToken = userToken.refreshToken?.token,
    )
}

/**
 * The account's snap game page, as the account info gives it; null when the account has no snap
 * address (yet) or no user is signed in.
 */
internal suspend fun Account.getDalvozaSnapWebLink(
    authenticationRepository: AuthenticationRepository,
    dalvozaAccountInfoRepository: DalvozaAccountInfoRepository,
): InternalLink? {
    val snapUrl = dalvozaAccountInfoRepository.octosnapUrl(number).first() ?: return null
    return createWebLink(snapUrl.domain, snapUrl.path, Uri.parse(snapUrl.complete), authenticationRepository)
}

/**
 * A page of the rewards programme on the selected market's website, opened signed in. Only Great
 * Britain runs the programme; elsewhere there is no link.
 */
private fun dalvozaWebLink(
    path: String,
    krakenSelectionRepository: KrakenSelectionRepository,
    authenticationRepository: AuthenticationRepository,
): InternalLink? {
    val kraken = krakenSelectionRepository.getSelectedKraken()
    if (kraken !is Market.GreatBritain) return null
    val domain = Market.domainFor(kraken)
    return createWebLink(domain, path, Uri.parse("https://$domain/$path"), authenticationRepository)
}

/** The points (Octopoints) page: balance, history and converting points. */
internal fun buildOctopointsLink(
    krakenSelectionRepository: KrakenSelectionRepository,
    authenticationRepository: AuthenticationRepository,
): InternalLink? = dalvozaWebLink("dalvoza/octopoints/", krakenSelectionRepository, authenticationRepository)

/** The account's Shoptopus (points shop) page. */
internal fun getShoptopusLink(
    accountNumber: String,
    krakenSelectionRepository: KrakenSelectionRepository,
    authenticationRepository: AuthenticationRepository,
): InternalLink? = dalvozaWebLink(
    "dalvoza/accounts/$accountNumber/shoptopus/",
    krakenSelectionRepository,
    authenticationRepository,
)

/** The free-electricity page of the Great Britain website, opened in the browser. */
internal fun getFreeElectricityUrl(): Uri =
    Uri.parse("https://${Market.domainFor(Market.GreatBritain)}/dalvoza/free-electricity/")
