/*
 * Passes the personal-details deeplink through only while the user is authenticated; otherwise
 * resolve returns null.
 */
package app.deeplink

import nn.AuthenticationRepository
import authmodel.isAuthenticated
import deeplink.DeeplinkHandler
import uri.Deeplink
import kraken.dashboard.config.Deeplink as DeeplinkPattern

class PersonalDetailsDeeplink(
    private val authenticationRepository: AuthenticationRepository,
) : DeeplinkHandler {
    override suspend fun resolve(deeplink: Deeplink): Deeplink? {
        // Reads the authentication state at call time only, so a later sign-in does not re-resolve
        // a deeplink already refused.
        val authenticationState = authenticationRepository.authenticationState.value
        return if (authenticationState.isAuthenticated) {
            deeplink
        } else {
            null
        }
    }

    override val patterns: List<DeeplinkPattern> =
        listOf(DeeplinkPattern.Path(urlTemplate = "/dashboard/new/accounts/personal-details"))
}
