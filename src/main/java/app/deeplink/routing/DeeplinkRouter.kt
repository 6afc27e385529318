package app.deeplink.routing

import nn.AuthenticationRepository
import app.deeplink.model.Deeplink
import authmodel.isAuthenticated
import deeplink.DeeplinkHandler
import kraken.dashboard.config.Deeplink as DeeplinkPath
import kraken.dashboard.config.Deeplink.DeeplinkScreen.NotificationSettings as NotificationSettingsScreen
import kraken.dashboard.config.buildDeeplink
import navigation3.ScreenProvider

/**
 * Resolves incoming deeplinks to the notification settings screen while the user is authenticated.
 */
class DeeplinkRouter(
    private val authenticationRepository: AuthenticationRepository,
    configuration: ScreenProvider,
) : DeeplinkHandler {
    /**
     * Read once at construction, so later configuration changes are not seen.
     */
    override val patterns: List<DeeplinkPath> = configuration().deeplinkConfiguration().patterns()

    /**
     * The incoming deeplink is not consulted; the result depends only on the current
     * authentication state.
     */
    override suspend fun resolve(deeplink: Deeplink): Deeplink? {
        val fixedDeeplink = buildDeeplink(NotificationSettingsScreen)

        // Returns null while unauthenticated, so nothing is routed.
        return when (authenticationRepository.authenticationState.value.isAuthenticated) {
            true -> fixedDeeplink
            false -> null
        }
    }
}
