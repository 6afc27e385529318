/*
 * Robolectric tests that tap the heat-pump widget's refresh action against a fake backend and
 * check what the refresh leaves in the widget's Glance state, in the backend's request log and in
 * the location store. Each test first stores a session in the "auth" preferences. It then installs
 * the widget's components through handOver, and only after that calls tapRefresh, because the
 * action reads its components from WidgetComponentsProvider. The glanceId setup runs at
 * construction, so WorkManager and the placed widget exist before any test body runs. The backend
 * is shared by every field and closed after each test.
 */
package heatpumpwidgetjobs

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.auth.interceptor.AuthenticationInterceptor
import app.auth.interceptor.MasqueradingInterceptor
import app.endpoint.ServerUrlInstrumentationOverrides
import com.russhwolf.settings.SharedPreferencesSettings
import energy.octopus.prirelin.heatpump.widget.android.HeatPumpWidgetReceiver
import energy.octopus.prirelin.heatpump.widget.android.widgetstate.WidgetRefreshAction
import graphqlbackend.AppGraphQlClients
import heatpumpjobs.FlexHeatPumpControls
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import java.util.Base64
import app.kraken.authentication.KrakenAuthenticationService
import app.notifications.provider.DeviceTokenRepository
import authmodel.AuthCredentials
import authmodel.UserToken
import nn.AuthenticationRepository
import nn.KrakenAuthenticationRepository
import kotlinx.coroutines.runBlocking
import login.LoginSettingsImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SelectedPropertyStoreImpl
import unnamed.WidgetComponents
import unnamed.WidgetComponentsProvider
import unnamed.WidgetLiveData
import unnamed.WidgetStateKeys

/**
 * J99's rules beside its job test (startjobs.HeatPumpJobsTest.j99_widget, a refresh that fetches the live data): a
 * refresh with no property selected, and one whose session has expired.
 */
@RunWith(RobolectricTestRunner::class)
class HeatPumpWidgetRefreshTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val heatPump = FlexHeatPumpControls()
    /**
     * Mode 0 is Context.MODE_PRIVATE; the selected property lives here, so the first test, which
     * writes none, runs with no property selected.
     */
    private val appSettings = SharedPreferencesSettings(context.getSharedPreferences("widget-app", 0))

    private val authSettings = SharedPreferencesSettings(context.getSharedPreferences("auth", 0))

    /** A placed widget (id 1) of the app's receiver. */
    private val glanceId: GlanceId = run {
        // Glance updates placed widgets through WorkManager, which the app's merged manifest initialises (androidx.startup).
        WorkManagerImpl.setDelegate(null)
        // setDelegate(null) drops any instance left from an earlier test, since
        // WorkManager.initialize throws when one is already set.
        WorkManager.initialize(context, Configuration.Builder().build())
        val provider = AppWidgetProviderInfo().apply { provider = ComponentName(context, HeatPumpWidgetReceiver::class.java) }
        shadowOf(AppWidgetManager.getInstance(context)).putWidgetInfo(1, provider)
        // Maps app widget id 1, registered just above for the app's receiver, to the GlanceId
        // every state read and write in these tests uses.
        GlanceAppWidgetManager(context).getGlanceIdBy(1)
    }

    /** The app's pieces handed to the widget, the session and token store being [authentication] over the stored token. */
    private fun handOver(authentication: AuthenticationRepository) {
        // One override points both the unauthenticated client and the authentication interceptor
        // at the fake backend's URL.
        val overrides = ServerUrlInstrumentationOverrides(heatPump.backend.backend.url)
        val logger = AppGraphQlClients.logger
        WidgetComponentsProvider.install(
            WidgetComponents(
                authenticationRepository = authentication,
                unauthenticatedClient = AppGraphQlClients.krakenClient(AppGraphQlClients.endpoint(overrides)),
                authenticationInterceptor = AuthenticationInterceptor(authentication, overrides, logger, Clock.System),
                masqueradingInterceptor = MasqueradingInterceptor(LoginSettingsImpl(authSettings, logger)),
                settings = appSettings,
                logger = logger,
            ),
        )
    }

    /** The user signed in with the backend's token. */
    private fun signedIn() {
        // The repository reads the session from this "token-auth" key; the second test checks the
        // same key after renewal.
        authSettings.putString("token-auth", "token-of-user-1")
        handOver(AppGraphQlClients.authenticationRepository(authSettings))
    }

    /**
     * Closing the backend after each test keeps one test's requests and tokens out of the next.
     */
    @After
    fun stop() = heatPump.close()

    /**
     * Glance's state read and the action's onAction are suspend functions, so these helpers block
     * on them.
     */
    private fun widgetState(): Preferences = runBlocking { getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) }

    private fun tapRefresh() = runBlocking { WidgetRefreshAction().onAction(context, glanceId, actionParametersOf()) }

    @Test
    fun withNoPropertySelectedNothingIsFetchedAndTheLastRefreshTimeStays() {
        signedIn()
        // Seeds a known last-refresh value so the test can tell whether the refresh overwrote it.
        runBlocking { updateAppWidgetState(context, glanceId) { it[WidgetStateKeys.lastRefreshKey()] = 1_000L } }

        tapRefresh()

        val state = widgetState()
        // The refreshing flag must come back false even when the refresh stops early for lack of a
        // property.
        assertEquals(false, state[WidgetStateKeys.isRefreshingKey()])
        assertEquals(1_000L, state[WidgetStateKeys.lastRefreshKey()])
        // Operation names may be null, hence the == true.
        assertFalse(heatPump.backend.operations.any { it?.startsWith("GetFentaNia") == true })
        assertEquals(emptyList<WidgetLiveData>(), WidgetComponentsProvider.get(context).locationStore().liveData())
    }

    @Test
    fun anExpiredSessionIsRenewedByTheStoreBeforeTheRefresh() {
        // A token whose JWT expired an hour ago, with a refresh token valid for a day; the backend knows the renewed one.
        val expiry = Clock.System.now().epochSeconds - 3_600
        // Base64url without padding of {"exp":…}, where exp is now minus 3600 seconds, so the
        // token reads as expired one hour ago.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"exp":$expiry}""".toByteArray())
        // Three dot-separated parts make a JWT shape; only the middle, payload part carries the
        // expiry.
        authSettings.putString("token-auth", "header.$payload.signature")
        authSettings.putString("token-refresh", "refresh-of-user-1")
        // Stored as an Instant string one day ahead, so the refresh token still counts as valid.
        authSettings.putString("token-refresh-expiry", (Clock.System.now() + 1.days).toString())
        heatPump.backend.store.tokens["token-renewed"] = "user-1"
        val refreshedWith = mutableListOf<AuthCredentials>()
        // The app's token store (as AppGraphQlClients makes it) whose login service renews a refresh token.
        handOver(
            KrakenAuthenticationRepository(
                Clock.System,
                object : KrakenAuthenticationService {
                    // Fails the test if the store takes the long-lived token path instead of a
                    // refresh.
                    override suspend fun generateLongLivedUserToken(krakenToken: String, authorization: String) = error("not asked")
                    // Each renewal request is recorded so the test can check how many were made
                    // and with which credentials.
                    override suspend fun generateShortLivedUserToken(obtainKrakenTokenInput: AuthCredentials) =
                        UserToken("token-renewed", null).also { refreshedWith += obtainKrakenTokenInput }
                },
                LoginSettingsImpl(authSettings, AppGraphQlClients.logger), AppGraphQlClients.logger, authSettings,
                DeviceTokenRepository(AppGraphQlClients.logger), null, { error("push registration is not used here") }, { emptyList() },
            ),
        )
        // With a property selected the refresh goes ahead, unlike in the first test.
        SelectedPropertyStoreImpl(appSettings).selectedProperty = "P-1"

        tapRefresh()

        // Exactly one renewal, made with the stored refresh token.
        assertEquals(listOf<AuthCredentials>(AuthCredentials.RefreshTokenRequest("refresh-of-user-1")), refreshedWith)
        // The store has written the renewed token back over the expired one.
        assertEquals("token-renewed", authSettings.getStringOrNull("token-auth"))
        // Renewed before the refresh asked anything: no request went out with the expired token.
        assertEquals(setOf("token-renewed"), heatPump.backend.backend.requests.map { it.headers["authorization"] }.toSet())
        // A successful refresh records its time.
        assertNotNull(widgetState()[WidgetStateKeys.lastRefreshKey()])
        // The live data now holds the fake backend's single device, "hp-flex-1".
        assertEquals(listOf("hp-flex-1"), WidgetComponentsProvider.get(context).locationStore().liveData().map { it.deviceId })
    }
}
