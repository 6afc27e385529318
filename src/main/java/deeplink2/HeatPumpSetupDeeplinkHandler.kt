package deeplink2

import nn.AuthenticationRepository
import authmodel.isAuthenticated
import deeplink.DeeplinkHandler
import deeplink.model.Deeplink.DeeplinkPath
import j5.e_2

class HeatPumpSetupDeeplinkHandler(
    private val authenticationRepository: AuthenticationRepository
) : DeeplinkHandler {

    override val patterns: List<DeeplinkPath> = listOf(
        DeeplinkPath("/app/devices/setup-heatpump"),
    )

    override suspend fun resolve(deeplink: e_2): e_2? {
        // The state is read once, so a later sign-in does not re-resolve this deeplink.
        val authenticationState = authenticationRepository.getAuthenticationState().value

        // The deeplink passes through unchanged only when authenticated; otherwise null.
        return if (authenticationState.isAuthenticated) {
            deeplink
        } else {
            null
        }
    }
}
