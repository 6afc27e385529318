/*
 * Builds the forgotten-password link from the configured template, substituting the URL-encoded
 * email for the email placeholder.
 */
package app.forgottenpassword

import app.configuration.ConfigurationProvider
import kraken.dashboard.config.PlaceholderTokens
import kraken.dashboard.config.buildPublicLink
import app.dalvetia.LordeRioInfo
import app.energy3.InternalLink
import urlencode.UrlEncoder

class DefaultForgottenPasswordLinkFactory(private val configuration: ConfigurationProvider) : ForgottenPasswordLinkFactory {
    override fun createForgottenPasswordLink(email: String, kraken: LordeRioInfo): InternalLink {
        val encodedEmail = UrlEncoder().encodeUrl(email)
        // The configuration is read on every call. When buildPublicLink returns null, the call
        // throws IllegalArgumentException, reported as missing configuration, instead of returning
        // a link.
        return configuration.invoke().url.forgottenPassword.buildPublicLink(
                PlaceholderTokens.email to encodedEmail
        ) ?: throw IllegalArgumentException("Forgotten password link configuration has not been provided.".toString())
    }
}
