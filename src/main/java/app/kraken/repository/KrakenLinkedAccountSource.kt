/*
 * Builds links from the screen configuration, calling configuration() afresh on every access. link
 * needs only the public link template, while getLinkForAccount also needs a user token.
 * getLinkForAccount returns null if either the token or the account link template is missing. The
 * account number is passed to buildLink paired with PlaceholderTokens.accountNumber.
 */
package app.kraken.repository

import app.energy3.InternalLink
import nn.AuthenticationRepository
import kraken.dashboard.config.buildLink
import kraken.dashboard.config.buildPublicLink
import kraken.dashboard.config.PlaceholderTokens
import navigation3.ScreenProvider
import smartmeter2.GetSmartMeterLinksUseCase

internal class KrakenLinkedAccountSource(
    private val authenticationRepository: AuthenticationRepository,
    private val configuration: ScreenProvider,
) : GetSmartMeterLinksUseCase {
    override val link: InternalLink?
        get() =
            configuration()
                .links
                .publicLink
                ?.let(::buildPublicLink)

    override fun getLinkForAccount(accountNumber: String): InternalLink? =
        authenticationRepository.userToken
            ?.token
            ?.let { token ->
                configuration()
                    .links
                    .accountLink
                    ?.buildLink(
                        token,
                        null,
                        PlaceholderTokens.accountNumber to accountNumber,
                    )
            }
}
