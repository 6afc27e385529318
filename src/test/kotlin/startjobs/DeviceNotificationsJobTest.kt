package startjobs

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.start.AppScreen
import app.start.Backends
import app.start.signIn
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.graphql.Seed

/**
 * J75 from the launcher, as the seed's customer with the device notifications' opt-in flags on (Backends; the start's
 * flags file leaves them off, README "Smart-flex devices"), on a phone whose notifications are off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DeviceNotificationsJobTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed, "notifications_enabled", "smart_flex_notifications_opt_in_screen_enabled")
    private val screen = AppScreen(File("target/screens/device-notifications-job"))
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = screen.close()

    /** J75: adding a device first asks to turn notifications on; allowed, they are on and the device's set-up goes on. */
    @Test
    fun addDeviceTurnsOnTheDeviceNotifications() {
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        shadowOf(notifications).setNotificationsEnabled(false)
        screen.signIn(home = "Tab devices")
        screen.perform("tap Tab devices")
        screen.perform("wait My devices section title")
        screen.perform("tap Add device")
        // The customer has two homes: the device's is chosen first.
        screen.perform("tap 12 St James")
        screen.perform("wait Enable notifications")
        screen.perform("tap Enable notifications")
        screen.perform("allow")
        screen.perform("wait Which device would you like to connect?")
        assertTrue(notifications.areNotificationsEnabled())
    }
}
