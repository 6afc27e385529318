/*
 * Runs the email-and-password sign-in on the selected kraken and converts its outcome into a
 * UserIdentificationState. It logs the kraken and environment, logs in through the authentication
 * repository, offers the credentials to the credential manager, and identifies the user to
 * analytics. Any failure is classified as a network or credentials failure, sent to analytics by
 * loginFailed and returned as Failed.
 */
package app.login.viewmodel

import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.auth2.AuthService
import app.auth2.CredentialException
import app.endpoint.EndpointConfigProvider
import app.endpoint.TestEndpointSettings
import app.error.ApiError
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import authmodel.TokenLifetime
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import krakens.AvailableKrakens
import nn.AuthenticationRepository
import user.UserRepository

/**
 * Signs in with [email] and [password] on the selected kraken and identifies the signed-in user
 * to analytics. The credentials are then offered to the device's credential manager. Failures are
 * returned as [UserIdentificationState.Failed]; cancellation propagates.
 */
internal suspend fun identifyCurrentUser(
    email: String,
    password: String,
    authenticationRepository: AuthenticationRepository,
    endpointConfigProvider: EndpointConfigProvider,
    authService: AuthService,
    userRepository: UserRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    testEndpointSettings: TestEndpointSettings,
    availableKrakens: AvailableKrakens,
    analyticsProvider: AnalyticsProvider,
    appLogger: AppLogger,
): UserIdentificationState {
    // The kraken is read before logging in, so the log line and the analytics identity use the
    // market the attempt was made on.
    val kraken = krakenSelectionRepository.getSelectedKraken()
    val environment = endpointConfigProvider.getConfig()
    appLogger.logInfo(
        "Signing in to ${kraken.name} (${environment.name}${if (testEndpointSettings.useTest) ", test endpoint" else ""})."
    )
    return try {
        // The session asks for a short-lived token lifetime.
        authenticationRepository.loginEmailPassword(
            email = email,
            password = password,
            sessionDuration = TokenLifetime.ShortLived,
        )
        // Runs only after the repository login has returned; any other exception from this call
        // reaches the outer handlers, so the attempt is then reported as failed.
        try {
            authService.signIn(email = email, password = password)
        } catch (e: CredentialException) {
            // Saving to the credential manager is optional; the sign-in itself succeeded.
            appLogger.logInfo("Credentials were not saved: ${e.message}")
        }
        // Takes only the first emitted user; when it is null no identify event is sent, but the
        // result is still Success.
        userRepository.user.first()?.let { user ->
            analyticsProvider.identify(userId = user.userId, krakenId = kraken.name)
        }
        UserIdentificationState.Success
    } catch (e: CancellationException) {
        // Rethrown before the general Exception handler, which would otherwise turn a cancelled
        // login into an invalid-credentials failure.
        throw e
    } catch (e: ApiError.NoInternet) {
        loginFailed(analyticsProvider, AuthState.LoginFailed.LoginFailureReason.NetworkError)
    } catch (e: IOException) {
        loginFailed(analyticsProvider, AuthState.LoginFailed.LoginFailureReason.NetworkError)
    } catch (e: Exception) {
        appLogger.logError(e)
        // With several markets to choose from, the credentials may belong to another one.
        val reason = if (availableKrakens().size > 1) {
            AuthState.LoginFailed.LoginFailureReason.InvalidCredentialsMultipleMarkets
        } else {
            AuthState.LoginFailed.LoginFailureReason.InvalidCredentials
        }
        loginFailed(analyticsProvider, reason)
    }
}

private fun loginFailed(
    analyticsProvider: AnalyticsProvider,
    reason: AuthState.LoginFailed.LoginFailureReason,
): UserIdentificationState {
    // Both credential reasons map to a single analytics value, so analytics cannot tell the
    // multiple-markets case apart.
    val reportedReason = when (reason) {
        AuthState.LoginFailed.LoginFailureReason.NetworkError ->
            AnalyticsEvent.LoginFailed.LoginFailureReason.NETWORK_ERROR
        AuthState.LoginFailed.LoginFailureReason.InvalidCredentials,
        AuthState.LoginFailed.LoginFailureReason.InvalidCredentialsMultipleMarkets ->
            AnalyticsEvent.LoginFailed.LoginFailureReason.INVALID_CREDENTIALS
    }
    analyticsProvider.sendEvent(AnalyticsEvent.LoginFailed, mapOf("reason" to reportedReason.value))
    // The screen's failure reason is returned unchanged, keeping the multiple-markets distinction
    // for the message.
    return UserIdentificationState.Failed(reason)
}
