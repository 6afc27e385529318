package app.contact

import nn.AuthenticationRepository
import authmodel.isAuthenticated
import deeplink.DeeplinkHandler
import kraken.dashboard.config.Deeplink
import uri.Deeplink as DeeplinkUri
import featureflags.FeatureFlagManager
import featureflag.SupportEnabledFlag

class ContactUsDeeplinkHandler(private val authenticationRepository: AuthenticationRepository, private val featureFlagManager: FeatureFlagManager) : DeeplinkHandler {
    private val supportedPaths = listOf(Deeplink.Path("/contact-us/*"))
    /**
     * The incoming deeplink's path and query are ignored, so every match yields the same target.
     */
    override suspend fun resolve(deeplink: DeeplinkUri): DeeplinkUri? {
        val target = DeeplinkUri.parse("https://app.example/contact-us/")
        // Authentication is read from the state's current value at call time rather than awaited.
        return if (authenticationRepository.authenticationState.value.isAuthenticated && featureFlagManager.isEnabled(SupportEnabledFlag)) {
            return target
        } else {
            return null
        }
    }

    override val patterns: List<Deeplink> = supportedPaths
}
