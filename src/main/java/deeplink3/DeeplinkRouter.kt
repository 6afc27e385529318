package deeplink3

import nn.AuthenticationRepository
import authmodel.isAuthenticated
import deeplink.DeeplinkHandler
import uri.Deeplink
import kraken.dashboard.config.Deeplink as DeeplinkPattern

/** Handles the home mini setup deeplink and lets it through only while the user is authenticated. */
internal class DeeplinkRouter(
    private val authenticationRepository: AuthenticationRepository,
) : DeeplinkHandler {

    /**
     * The single path this handler claims; other deeplinks are not routed here.
     */
    private val setupRoutes = listOf(DeeplinkPattern.Path("/app/devices/setup-home-mini"))

    /**
     * Reads the authentication state once per call, so a later sign-in does not revive a deeplink
     * already dropped here.
     */
    override suspend fun resolve(deeplink: Deeplink): Deeplink? =
        if (authenticationRepository.authenticationState
                .value.isAuthenticated
        ) {
            deeplink
        } else {
            // Null means the deeplink is not handled.
            null
        }

    override val patterns get() = setupRoutes
}
