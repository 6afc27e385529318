package unnamed

import app.error.ApiError
import authmodel.AuthState
import authmodel.UserToken
import java.util.concurrent.CancellationException
import kotlinx.datetime.toStdlibInstant
import nn.AuthenticationRepository
import kotlin.time.Instant

/** The signed-in user's session as the widget sees it: the app's stored [UserToken]. */
class WidgetSession(val token: UserToken) {
    /** When the token expires (its JWT exp), or null if it says none. */
    fun expiresAt(): Instant? = token.expiresAt?.toStdlibInstant()
}

/**
 * The app's session and token store ([AuthenticationRepository]) for the widget. An expired session is handed
 * back as the app's token interceptor does: renewed with its refresh token, and the user signed out if that is refused.
 */
class WidgetAuthSessionStore(private val authenticationRepository: AuthenticationRepository) {

    /** The stored session, or null when no one is signed in. */
    fun currentSession(): WidgetSession? = authenticationRepository.userToken?.let(::WidgetSession)

    suspend fun onSessionExpired(session: WidgetSession) {
        try {
            authenticationRepository.reauthenticate(session.token)
        } catch (e: ApiError) {
            authenticationRepository.logout(AuthState.UnauthenticationReason.Reason.RefreshTokenExpired)
        } catch (e: Exception) {
            // Not refused, only not reached (no network): the session stays, and the token interceptor tries again.
            if (e is CancellationException) throw e
        }
    }
}
