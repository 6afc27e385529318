/*
 * Builds the router's Compose view state from a computed start destination, the live login state
 * and masquerade-timeout events, and tries to register the device push token each time that view
 * state is composed. viewState combines produceStartDestination and produceIsLoggedIn, then calls
 * registerPushTokens, which delegates to a private composable whose effect re-runs whenever the
 * token, the notifications flag or the auth state changes. FactoryImpl holds every dependency
 * except appBundleId, which callers pass to create.
 */
package mobile.kraken.router

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.auth2.LoginSettings
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.notifications.provider.DeviceTokenProvider
import app.notifications.provider.PushNotificationRegistrationRepository
import nn.AuthenticationRepository
import authmodel.AuthState
import featureflags.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import authmodel.isAuthenticated
import featureflag.NotificationsEnabledFlag
import flagmanager.FeatureFlagObserver
import flagstate.collectAsState
import app.renvalix.ValidationResult
import kotlinx.datetime.toStdlibInstant

class RouterViewModel(
  private val appBundleId: String,
  private val pushNotificationTokenProvider: DeviceTokenProvider,
  private val pushNotificationRegistrationRepository: PushNotificationRegistrationRepository,
  private val featureFlagManager: FeatureFlagManager,
  private val loginSettings: LoginSettings,
  private val authenticationRepository: AuthenticationRepository,
  private val startDestinationUseCase: StartDestinationUseCase,
) : ComposeViewModel<RouterEvent, RouterViewModelViewState>() {

  @Composable
  private fun produceIsLoggedIn(events: Flow<RouterEvent>): Boolean {
    // Seeded synchronously from isAuthenticated so the first composition reports the current state
    // before the flow emits; keyed on the repository, so a different instance resets it.
    val loggedIn =
      remember(authenticationRepository) { mutableStateOf(authenticationRepository.isAuthenticated) }
    // Every auth state other than Authenticated counts as logged out; collection is cancelled when
    // this composable leaves or the key changes.
    LaunchedEffect(authenticationRepository) {
      authenticationRepository
        .authenticationState
        .onEach { loggedIn.value = it == AuthState.Authenticated }
        .launchIn(this)
    }
    LaunchedEffect(events) {
      // Log out of a masquerade session once it times out.
      events
        .filterIsInstance<RouterEvent.MasqueradeTimeout>()
        .onEach {
          // When login settings are disabled, timeout events are ignored and the session stays
          // open.
          if (loginSettings.isEnabled()) {
            authenticationRepository.logout(AuthState.UnauthenticationReason.Reason.Masquerade)
          }
        }
        .launchIn(this)
    }
    return loggedIn.value
  }

  @Composable
  private fun produceStartDestination(): StartDestination? {
    // Stays null until the use case returns, so startDestination in the view state is null during
    // the first compositions.
    val state = remember(startDestinationUseCase) { mutableStateOf(null as StartDestination?) }
    LaunchedEffect(startDestinationUseCase) {
      // Runs once per use case instance, not on every recomposition.
      state.value = startDestinationUseCase()
    }
    return state.value
  }

  @Composable
  override fun viewState(events: Flow<RouterEvent>): RouterViewModelViewState =
    run {
      RouterViewModelViewState(
        startDestination = produceStartDestination(),
        isLoggedIn = produceIsLoggedIn(events),
      ).also {
        // appBundleId is passed as the deviceId argument and is later sent as bundleIdentifier;
        // the registration effects live only while viewState is composed.
        registerPushTokens(
          appBundleId,
          pushNotificationTokenProvider,
          pushNotificationRegistrationRepository,
          featureFlagManager,
          authenticationRepository,
        )
      }
    }

  /**
   * Lets callers supply only the bundle id at creation, with the remaining dependencies bound in
   * FactoryImpl.
   */
  interface Factory : ComposeViewModelFactory<RouterEvent, RouterViewModelViewState> {
    fun create(appBundleId: String): RouterViewModel
  }

  class FactoryImpl(
    private val pushNotificationTokenProvider: DeviceTokenProvider,
    private val pushNotificationRegistrationRepository: PushNotificationRegistrationRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val loginSettings: LoginSettings,
    private val authenticationRepository: AuthenticationRepository,
    private val startDestinationUseCase: StartDestinationUseCase,
  ) : Factory {
    override fun create(appBundleId: String): RouterViewModel =
      RouterViewModel(
        appBundleId,
        pushNotificationTokenProvider,
        pushNotificationRegistrationRepository,
        featureFlagManager,
        loginSettings,
        authenticationRepository,
        startDestinationUseCase,
      )
  }
}


@Composable
private fun RegisterTokenForPushNotifications(
    deviceId: String,
    tokenProvider: DeviceTokenProvider,
    registrationRepository: PushNotificationRegistrationRepository,
    featureFlagManager: FeatureFlagObserver,
    authenticationRepository: AuthenticationRepository,
) {
    // Only Valid results pass, so token stays null until a valid one arrives; remember keeps the
    // filtered flow from being rebuilt on each recomposition.
    val token by remember(tokenProvider) {
        tokenProvider.tokenState
            .filterIsInstance<ValidationResult.Valid>()
    }.collectAsState(null)

    val notificationEnabled by featureFlagManager.collectAsState(NotificationsEnabledFlag)
    val userAuthenticated by authenticationRepository.authenticationState.collectAsState()
    // Any key change restarts the effect, so registration is attempted again, for example after
    // login or when the notifications flag turns on.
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
                // Without a user token nothing is registered. The list drops nulls before
                // firstOrNull, so with both dates present the refresh token's wins; with only
                // expiresAt, that is used; with neither, no registration happens.
                authenticationRepository.userToken?.let { authentication ->
                    // Prefer the refresh token's expiry, fall back to the access token's.
                    val tokenValidUntil =
                        listOfNotNull(
                                authentication.refreshToken?.validUntil,
                                authentication.expiresAt
                            )
                            .firstOrNull()
                    tokenValidUntil?.let {
                        // Parameter names are crossed here: the bundle id goes to bundleIdentifier
                        // and the push token's value goes to deviceId.
                        registrationRepository.register(
                            bundleIdentifier = deviceId,
                            deviceId = validToken.value,
                            expiresAt = it.toStdlibInstant()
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
    // Public entry point that forwards all arguments unchanged to the private composable.
    RegisterTokenForPushNotifications(
        deviceId,
        deviceTokenProvider,
        pushNotificationRegistrationRepository,
        featureFlagManager,
        authenticationRepository,
    )
}
