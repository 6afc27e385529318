package rewardjobs

import accountjobs.signedInBackend
import accountjobs.signedInClient
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.device2.DeviceRegistrarImpl
import app.notifications.provider.DeviceTokenRepository
import app.notifications.provider.PushNotificationRegistrationRepositoryImpl
import com.russhwolf.settings.SharedPreferencesSettings
import graphqlbackend.AppGraphQlClients
import login.LoginSettingsImpl
import mobile.kraken.router.RouterViewModel
import mobile.kraken.router.RouterViewModelViewState
import mobile.kraken.router.StartDestination
import mobile.kraken.router.StartDestinationUseCaseImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.RewardsArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** J69: when the phone hands the app its push token, a signed-in user's device is registered for push notifications until the session ends. */
@RunWith(RobolectricTestRunner::class)
class RouterViewModelTest {
    private val area = RewardsArea()
    private val backend = signedInBackend(area)

    @After
    fun stop() = backend.close()

    @Test
    fun registersTheDevicesPushTokenForTheSignedInUser() {
        val client = signedInClient(backend, "token-of-user-1")
        // The signed-in session as login stores it (signedInClient stored the access token under "token-auth").
        val authSettings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("auth", 0))
        authSettings.putString("token-refresh", "refresh-of-user-1")
        authSettings.putString("token-refresh-expiry", "2027-02-15T00:00:00Z")
        val session = AppGraphQlClients.authenticationRepository(authSettings)
        // The phone's push service hands its token to this repository (the app's messaging service, not here).
        val pushTokens = DeviceTokenRepository(AppGraphQlClients.logger)
        val viewModel = RouterViewModel(
            "energy.supplier.app", pushTokens, PushNotificationRegistrationRepositoryImpl(DeviceRegistrarImpl(client), FailOnErrorLogger),
            featureFlags("""{"notifications_enabled": true}"""), LoginSettingsImpl(authSettings, AppGraphQlClients.logger), session,
            StartDestinationUseCaseImpl(session, emptySet()),
        )
        val screen = ScreenViewModelRunner(viewModel)
        assertEquals(RouterViewModelViewState(StartDestination.HOME, isLoggedIn = true), screen.awaitState { it.startDestination != null && it.isLoggedIn })
        assertEquals(emptyMap<String, RewardsArea.PushBinding>(), area.pushBindings)

        pushTokens.onTokenReceived("fcm-token-1")
        screen.awaitState { area.pushBindings.isNotEmpty() }
        screen.close()

        val binding = area.pushBindings.values.single()
        assertEquals(
            listOf("user-1", "fcm-token-1", "energy.supplier.app", "2027-02-15T00:00:00Z"),
            listOf(binding.userId, binding.token, binding.bundleId, binding.expiresAt),
        )
    }
}
