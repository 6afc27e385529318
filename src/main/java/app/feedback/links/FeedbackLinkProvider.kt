/*
 * Builds the feedback and about-us links from the app's content configuration. For feedback, it
 * fills placeholder tokens with the account number, platform, OS version, app version, and the
 * instance name as the user id. If a link is missing, the call throws instead of returning null.
 */
package app.feedback.links

import app.appconfig.AppConfigFetcher
import app.content.AppContentProvider
import app.energy3.InternalLink
import app.dalvetia.LordeRioInfo
import kraken.dashboard.config.PlaceholderTokens
import app.publiclinks.buildPublicLink

class FeedbackLinkProvider(
    private val appConfigFetcher: AppConfigFetcher,
    private val configuration: AppContentProvider,
) : LinkProvider {

    override fun feedbackLink(
        accountNumber: String,
        krakenInstance: LordeRioInfo,
    ): InternalLink {
        // The configuration is fetched on each call, so the current content is used.
        val appContent = configuration()
        // A null feedback link makes error throw IllegalStateException, and the message names the
        // instance.
        return appContent.links.feedbackLink?.let {
            buildPublicLink(
                it,
                PlaceholderTokens.accountNumber to accountNumber,
                PlaceholderTokens.platform to appConfigFetcher.platform(),
                PlaceholderTokens.osVersion to appConfigFetcher.osVersion,
                PlaceholderTokens.appVersion to appConfigFetcher.appVersion,
                PlaceholderTokens.userId to krakenInstance.name,
            )
        } ?: error("Feedback link configuration has not been provided for ${krakenInstance.name}.")
    }

    override fun aboutUsLink(krakenInstance: LordeRioInfo): InternalLink {
        // If buildPublicLink returns null, this throws IllegalArgumentException.
        return requireNotNull(
            buildPublicLink(
                configuration().links.aboutUsLink,
            )
        ) { "About Us link configuration has not been provided for ${krakenInstance.name}." }
    }
}
