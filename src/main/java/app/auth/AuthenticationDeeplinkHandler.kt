package app.auth

import authmodel.isAuthenticated
import deeplink.DeeplinkHandler
import uri.Deeplink
import kraken.dashboard.config.Destination
import kraken.dashboard.config.buildDeeplink
import navigation3.ScreenProvider
import nn.AuthenticationRepository

class AuthenticationDeeplinkHandler(
    private val authenticationRepository: AuthenticationRepository,
    configuration: ScreenProvider,
) : DeeplinkHandler {
    /**
     * Patterns are read once, when the handler is constructed.
     */
    override val patterns = configuration().deeplinkSettings().patterns()

    /**
     * The incoming deeplink is ignored; the result is always the devices tab or null.
     */
    override suspend fun resolve(deeplink: Deeplink): Deeplink? {
        val destination = buildDeeplink(Destination.Dashboard.DevicesTab)

        // Reads the state as it is at call time and does not wait for it to change;
        // unauthenticated users get null.
        return if (authenticationRepository.authenticationState.value.isAuthenticated) {
            destination
        } else {
            null
        }
    }
}
