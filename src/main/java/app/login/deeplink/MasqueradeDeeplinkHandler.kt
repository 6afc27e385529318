package app.login.deeplink

import authmodel.AuthState
import authmodel.isAuthenticated
import com.eygraber.uri.Uri
import deeplink.DeeplinkHandler
import kraken.dashboard.config.Deeplink
import kraken.dashboard.config.PlaceholderTokens
import nn.AuthenticationRepository

/**
 * Handles the staff masquerade deep link, whose last path segment is the masquerade token. A
 * masquerade session replaces whoever is signed in, so an open session is ended first; the link
 * is then passed on so the login screen can sign in with the token.
 */
class MasqueradeDeeplinkHandler(
    private val authenticationRepository: AuthenticationRepository,
) : DeeplinkHandler {
    override val patterns: List<Deeplink> = listOf(
        Deeplink.Path("/app/masquerade/${PlaceholderTokens.masqueradingUser.token}"),
    )

    override suspend fun resolve(deeplink: Uri): Uri? {
        if (authenticationRepository.authenticationState.value.isAuthenticated) {
            authenticationRepository.logout(AuthState.UnauthenticationReason.Reason.Masquerade)
        }
        return deeplink
    }
}
