package mobile.kraken.router

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import nn.AuthenticationRepository
import authmodel.isAuthenticated
import featureflag.NotificationsEnabledFlag
import flagmanager.FeatureFlagObserver
import flagstate.collectAsState
import kotlinx.coroutines.flow.filterIsInstance
import app.notifications.provider.DeviceTokenProvider
import app.notifications.provider.PushNotificationRegistrationRepository
import app.renvalix.ValidationResult

@Composable
private fun RegisterTokenForPushNotifications(
    deviceId: String,
    tokenProvider: DeviceTokenProvider,
    registrationRepository: PushNotificationRegistrationRepository,
    featureFlagManager: FeatureFlagObserver,
    authenticationRepository: AuthenticationRepository,
) {
    // Keyed on tokenProvider so recomposition reuses the filtered flow rather than rebuilding it
    // and restarting collection. Non-valid results are dropped, so token is null until the first
    // valid one arrives.
    val token by remember(tokenProvider) {
        tokenProvider.tokenState
            .filterIsInstance<ValidationResult.Valid>()
    }.collectAsState(null)

    val notificationEnabled by featureFlagManager.collectAsState(NotificationsEnabledFlag)
    val userAuthenticated by authenticationRepository.authenticationState().collectAsState()
    // Any key change cancels the running block and starts it again, so a new token, flag value or
    // login state triggers registration again.
    LaunchedEffect(
        registrationRepository,
        authenticationRepository,
        deviceId,
        token,
        notificationEnabled,
        userAuthenticated
    ) {
        token?.let { validToken ->
            if (notificationEnabled && userAuthenticated.isAuthenticated) {
                // With no stored user token, nothing is registered.
                authenticationRepository.getUserToken()?.let { authentication ->
                    // Prefer the refresh token's expiry, fall back to the access token's.
                    val tokenValidUntil =
                        listOfNotNull(
                                authentication.refreshToken?.validUntil,
                                authentication.expiresAt
                            )
                            .firstOrNull()
                    // If neither expiry is present, registration is skipped.
                    tokenValidUntil?.let {
                        registrationRepository.register(
                            deviceId = deviceId,
                            pushToken = validToken.value,
                            validUntil = it
                        )
                    }
                }
            }
        }
    }
}

/** Registers the device push token for push notifications. */
@Composable
fun registerPushTokens(
    deviceId: String,
    deviceTokenProvider: DeviceTokenProvider,
    pushNotificationRegistrationRepository: PushNotificationRegistrationRepository,
    featureFlagManager: FeatureFlagObserver,
    authenticationRepository: AuthenticationRepository,
) {
    RegisterTokenForPushNotifications(
        deviceId,
        deviceTokenProvider,
        pushNotificationRegistrationRepository,
        featureFlagManager,
        authenticationRepository,
    )
}
