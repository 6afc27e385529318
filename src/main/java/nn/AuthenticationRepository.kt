package nn

import authmodel.AuthState
import authmodel.TokenLifetime
import authmodel.UserToken
import kotlinx.coroutines.flow.StateFlow

/**
 * A repository for managing authentication states which includes
 * persistence of user tokens.
 */
interface AuthenticationRepository {

    /**
     * The current authentication state i.e., authenticated or unauthenticated.
     */
    val authenticationState: StateFlow<AuthState>

    /**
     * Returns true if the user is authenticated.
     */
    val isAuthenticated: Boolean

    /**
     * The current user token or null if the user is unauthenticated.
     */
    val userToken: UserToken?

    /**
     * Logs out the user and removes the [UserToken].
     */
    suspend fun logout(
        unauthenticationReason: AuthState.UnauthenticationReason
    )

    /**
     * Signs in with an already issued token instead of credentials.
     */
    suspend fun loginWithToken(token: String)

    /**
     * sessionDuration decides whether the session gets the default or a custom token lifetime.
     */
    suspend fun loginEmailPassword(
        email: String,
        password: String,
        sessionDuration: TokenLifetime
    )

    /**
     * Refreshes the session using the refresh token held in expiredToken.
     */
    suspend fun reauthenticate(expiredToken: UserToken)
}
