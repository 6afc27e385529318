package notificationjobs

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.deeplink2.CyvoNexDeeplinkHandler
import app.di4.ZenvoLorModule
import app.mvi.ComposeViewModelStore
import app.navigation16.StringRes
import app.renvalix.RenvaLixOptInKey
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import deeplink.DeeplinkHandler
import deeplink.DeeplinkViewModel
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import mobile.kraken.android.deeplink.DeeplinkActivity
import mobile.kraken.notifications.android.service.NotificationActionReceiver
import mobile.kraken.notifications.android.service.NotificationService
import network.HttpClientProvider
import notification.explainer.NotificationCategoryRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sessions.client.ZenvoLorClientImpl
import testsupport.FailOnErrorLogger
import testsupport.releaseUiDispatcher

/** J67 / J68: a push message becomes a notification; tapping it, or its opt-in button, does what the message says. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The saving-session opt-in endpoint that a message names (the supplier's web service, here on loopback). */
    private val optIns = CopyOnWriteArrayList<String>()
    private val optInServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            optIns += "${exchange.requestMethod} ${exchange.requestURI}"
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() = optInServer.stop(0)

    /** The messaging service as the system starts it, with the members the app's DI modules provide. */
    private fun receive(data: Map<String, String>): Notification {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        testsupport.startManifestProviders(app)
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.logger = FailOnErrorLogger
        service.actionProvider = ZenvoLorModule.provideZenvoLorPolicy()
        service.actionResources = mapOf(RenvaLixOptInKey().key to ZenvoLorModule.provideDefaultDisplayConfig())
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())
        val deadline = System.currentTimeMillis() + 30_000
        while (notifications.allNotifications.isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "no notification was posted" }
            Thread.sleep(10)
        }
        return notifications.allNotifications.single()
    }

    private fun pumpUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    @Test
    fun aLinkMessageShowsANotificationWhoseTapOpensTheAppAtTheLink() {
        val notification = receive(
            mapOf(
                "pinpoint.notification.title" to "Your new tariff",
                "pinpoint.notification.body" to "Have a look",
                "pinpoint.deeplink" to "https://app.example/app/backend-screen/tariff-form?ref=push",
            ),
        )
        assertEquals("Your new tariff", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Have a look", notification.extras.getString(Notification.EXTRA_TEXT))

        // The tap opens the link screen, which hands the resolved link to the app's main screen.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(DeeplinkActivity::class.java.name, tap.component?.className)
        val controller = Robolectric.buildActivity(DeeplinkActivity::class.java, tap)
        // The graph's store has no link view model yet (its handlers are not bound): it is replaced after injection.
        controller.create()
        controller.get().composeViewModelStore = ComposeViewModelStore(
            mapOf(
                DeeplinkViewModel::class.java to
                    DeeplinkViewModel(setOf<DeeplinkHandler>(CyvoNexDeeplinkHandler()), CompositeAnalyticsProvider(emptyList())),
            ),
        )
        // Compose's frame dispatcher outlives each test; work an earlier test left on it must not hold this screen.
        releaseUiDispatcher()
        controller.start().postCreate(null).resume().visible()
        var opened: Intent? = null
        pumpUntil {
            opened = opened ?: shadowOf(controller.get()).nextStartedActivity
            opened != null
        }
        assertEquals("mobile.kraken.android.FlapjackMainActivity", opened!!.component?.className)
        assertEquals("app://app.example/backend-screen/tariff-form?ref=push", opened!!.dataString)
        controller.pause().stop().destroy()
    }

    @Test
    fun theOptInButtonSignsUpForTheSavingSessionAndClosesTheNotification() {
        val optInUri = "http://127.0.0.1:${optInServer.address.port}/saving-sessions/42/opt-in"
        val notification = receive(
            mapOf(
                "pinpoint.notification.title" to "Saving session tonight",
                "pinpoint.notification.body" to "Join in",
                "pinpoint.notification.category" to "saving_session_opt_in",
                "pinpoint.saving_sessions_opt_in_uri" to optInUri,
            ),
        )
        val button = notification.actions.single()
        assertEquals(app.getString(StringRes.notificationActionTitle), button.title)

        // The manifest's receiver, which the DI would give its handler (Hilt is not set up yet): the button's intent
        // names it.
        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<NotificationActionReceiver>().single()
        receiver.handleNotificationAction = ZenvoLorModule.provideZenvoLorHandlers(
            mapOf(
                RenvaLixOptInKey().key to
                    ZenvoLorModule.provideZenvoLorFactory(ZenvoLorClientImpl(HttpClientProvider().getClientConfig()), FailOnErrorLogger),
            ),
        )
        button.actionIntent.send()

        pumpUntil { optIns.isNotEmpty() }
        assertEquals(listOf("POST /saving-sessions/42/opt-in"), optIns)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
