/*
 * Keeps the signed-in user's access token, refresh token and refresh expiry under three keys in
 * key-value settings, and publishes a state flow that is either authenticated or carries an
 * unauthentication reason. The token is rebuilt from settings on every read of userToken, and
 * saveUserToken writes or removes each key, so settings are the only store. Both login paths get a
 * token from the authentication service, save it and then mark the state authenticated. Logout
 * tears down push registration and per-user holders, erases the stored token and moves the state
 * to a reason. Reauthentication is serialised by a mutex.
 */
@file:OptIn(ExperimentalTime::class)

package nn

import app.error.ApiError
import app.kraken.authentication.KrakenAuthenticationService
import app.logging.AppLogger
import login.LoginSettings
import app.notifications.provider.DeviceTokenProvider
import app.notifications.provider.PushNotificationRegistrationRepository
import app.renvalix.ValidationResult
import app.session.SessionManager
import authmodel.AuthCredentials
import authmodel.AuthState
import authmodel.TokenLifetime
import authmodel.TokenWithExpiry
import authmodel.UserToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.russhwolf.settings.Settings
import kotlinx.datetime.toDeprecatedInstant
import kotlinx.datetime.toStdlibInstant
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 *  A concrete [AuthenticationRepository] that uses Kraken for session
 *  management.
 */
public class KrakenAuthenticationRepository(
    private val clock: Clock,
    private val authenticationService: KrakenAuthenticationService,
    private val loginSettings: LoginSettings,
    private val logger: AppLogger,
    private val settings: Settings,
    private val pushTokenProvider: DeviceTokenProvider,
    private val notificationsClient: SessionManager?,
    private val getPushNotificationRepository: () -> PushNotificationRegistrationRepository,
    private val getAuthenticatedStateHolders: () -> List<AuthStateHolder>
) : AuthenticationRepository {

    // Used to ensure reauth requests are atomic
    private val mutex = Mutex()

    /**
     * The starting state comes from whatever token is already in settings, so a restart with a
     * saved token begins authenticated.
     */
    private val authState = MutableStateFlow<AuthState>(
        if (userToken == null) AuthState.UnauthenticationReason.AwaitingCredentials
        else AuthState.Authenticated
    )

    private val authStateFlow = authState.asStateFlow()

    override val authenticationState: StateFlow<AuthState>
        get() = authStateFlow

    /**
     * True only when a token is stored, it has a non-null expiresAt, and the clock is before it; a
     * token with no expiresAt counts as not authenticated.
     */
    override val isAuthenticated: Boolean
        get() = userToken?.let { token ->
            token.expiresAt?.let { clock.now() < it.toStdlibInstant() }
        } ?: false

    override val userToken: UserToken?
        get() {
            // Blank stored strings are treated the same as missing keys.
            val token = settings.getStringOrNull(USER_TOKEN_AUTH_KEY)?.takeIf { it.isNotBlank() }
            val refreshToken = settings.getStringOrNull(USER_TOKEN_REFRESH_KEY)?.takeIf { it.isNotBlank() }
            val refreshValidUntil = settings.getStringOrNull(USER_TOKEN_REFRESH_VALID_UNTIL)?.takeIf { it.isNotBlank() }
            // A missing or unparsable expiry falls back to 60 days from now
            val tokenWithExpiry = refreshToken?.let { refresh ->
                TokenWithExpiry(
                    token = refresh,
                    validUntil = (refreshValidUntil?.let { validUntil -> Instant.parseOrNull(validUntil) }
                        ?: clock.now().plus(60.days)).toDeprecatedInstant()
                )
            }
            // Without an access token this returns null even if a refresh token is still stored.
            return token?.let {
                UserToken(
                    token = it,
                    refreshToken = tokenWithExpiry
                )
            }
        }

    /**
     * Each of the three keys is written when its value is present and removed otherwise, so
     * passing null erases all of them.
     */
    private fun saveUserToken(token: UserToken?) {
        logger.logInfo("AuthSettings: About to set a ${if (token == null) null else "populated"} user token.")
        logger.logInfo(if (token == null) "User is logged out" else "User is logged in")
        if (token?.token == null) {
            settings.remove(USER_TOKEN_AUTH_KEY)
        } else {
            settings.putString(USER_TOKEN_AUTH_KEY, token.token)
        }

        val refreshToken = token?.refreshToken?.token
        if (refreshToken == null) {
            settings.remove(USER_TOKEN_REFRESH_KEY)
        } else {
            settings.putString(USER_TOKEN_REFRESH_KEY, refreshToken)
        }

        // Stored as text that the userToken getter parses back; if parsing fails, the getter
        // substitutes now plus 60 days.
        val refreshValidUntil = token?.refreshToken?.validUntil?.toString()
        if (refreshValidUntil == null) {
            settings.remove(USER_TOKEN_REFRESH_VALID_UNTIL)
        } else {
            settings.putString(USER_TOKEN_REFRESH_VALID_UNTIL, refreshValidUntil)
        }
    }

    /**
     * The org secret is exchanged first because the resulting short-lived token is the
     * authorization for the long-lived request.
     */
    private suspend fun generateLongLivedUserToken(
        krakenSecretToken: String,
        orgSecretToken: String
    ): UserToken {
        return authenticationService.generateShortLivedUserToken(
            obtainKrakenTokenInput = AuthCredentials.OrgSecret(
                orgSecret = orgSecretToken
            )
        ).let { shortLivedToken ->
            authenticationService.generateLongLivedUserToken(
                krakenToken = krakenSecretToken,
                authorization = shortLivedToken.token
            )
        }
    }

    override suspend fun logout(unauthenticationReason: AuthState.UnauthenticationReason) {
        val currentToken = userToken
        currentToken?.let {
            logger.logInfo("Logging out user...")
        } ?: logger.logInfo("Trying to log out an unauthenticated user.")

        // Push unregistration and the notifications client logout are skipped when the refresh
        // token has expired or no token is stored.
        if (unauthenticationReason != AuthState.UnauthenticationReason.Reason.RefreshTokenExpired &&
            currentToken != null) {
            val tokenState = pushTokenProvider.tokenState.value
            if (tokenState is ValidationResult.Valid) {
                getPushNotificationRepository().unregister(tokenState.value)
            }

            notificationsClient?.logout()
        }

        // Holders are cleared before the token is erased and before the state changes, so
        // observers of the new state never see leftover user data.
        getAuthenticatedStateHolders.invoke().forEach {
            it.clear()
        }

        saveUserToken(null)

        logger.logInfo("Logging out User because $unauthenticationReason")

        // An existing unauthentication reason is kept: if the state is already
        // AwaitingCredentials, a later logout with another reason leaves AwaitingCredentials in
        // place; only Authenticated is replaced.
        authState.update {
            it as? AuthState.UnauthenticationReason ?: unauthenticationReason
        }
    }

    override suspend fun loginWithToken(token: String) {
        // The saved token has no refresh token.
        saveUserToken(UserToken(token = token, refreshToken = null))
        loginSettings.setLoggedIn(true)
        authState.value = AuthState.Authenticated
    }

    override suspend fun loginEmailPassword(email: String, password: String, sessionDuration: TokenLifetime) {
        try {
            authenticationService.generateShortLivedUserToken(
                obtainKrakenTokenInput = AuthCredentials.EmailPasswordCredentials(
                    email = email,
                    password = password
                )
            ).let { shortLivedToken ->
                val userToken = when (sessionDuration) {
                    // The short-lived token is stored as the session token.
                    TokenLifetime.ShortLived -> {
                        shortLivedToken
                    }
                    is TokenLifetime.LongLived -> {
                        // The short-lived token from email and password serves as the Kraken token
                        // for the long-lived exchange.
                        generateLongLivedUserToken(
                            krakenSecretToken = shortLivedToken.token,
                            orgSecretToken = sessionDuration.orgSecret
                        )
                    }
                }

                saveUserToken(userToken)
                authState.value = AuthState.Authenticated
            }
        } catch (e: ApiError) {
            // Only ApiError is logged here; it is rethrown unchanged, and the state stays as it
            // was because the save and update were never reached.
            logger.logInfo(e.message ?: "Login failed.")
            throw e
        }
    }

    override suspend fun reauthenticate(expiredToken: UserToken) {
        // The lock makes concurrent callers run one at a time, so with the same expired token only
        // the first one refreshes.
        mutex.withLock {
            // A later caller finds a different stored token, because the first caller already
            // saved the new one, and returns without a request.
            if (expiredToken == userToken) {
                val newUserToken = authenticationService.generateShortLivedUserToken(
                    obtainKrakenTokenInput = AuthCredentials.RefreshTokenRequest(
                        refreshToken = expiredToken.refreshToken?.token.orEmpty()
                    )
                )
                // The stored refresh token and its expiry are kept in place of any refresh token
                // in the response; authState is not changed here.
                saveUserToken(newUserToken.copy(refreshToken = expiredToken.refreshToken))
            }
        }
    }

    /**
     * Settings keys that the userToken getter and saveUserToken must share.
     */
    private companion object {
        private const val USER_TOKEN_REFRESH_VALID_UNTIL = "token-refresh-expiry"
        private const val USER_TOKEN_REFRESH_KEY = "token-refresh"
        private const val USER_TOKEN_AUTH_KEY = "token-auth"
    }
}
