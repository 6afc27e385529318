/*
 * Lets the heat pump setup deeplink through only for an authenticated user. resolve returns the
 * link unchanged when the user is signed in, and null otherwise.
 */
package deeplink2

import nn.AuthenticationRepository
import authmodel.isAuthenticated
import deeplink.DeeplinkHandler
import kraken.dashboard.config.Deeplink.Path as DeeplinkPath
import com.eygraber.uri.Uri

class HeatPumpSetupDeeplinkHandler(
    private val authenticationRepository: AuthenticationRepository
) : DeeplinkHandler {

    override val patterns: List<DeeplinkPath> = listOf(
        DeeplinkPath("/app/devices/setup-heatpump"),
    )

    override suspend fun resolve(deeplink: Uri): Uri? {
        // Reads the current state once. resolve does not wait for that state to change.
        val authenticationState = authenticationRepository.authenticationState.value

        return if (authenticationState.isAuthenticated) {
            deeplink
        } else {
            null
        }
    }
}
