/*
 * Checks that shouldShowSolbeNia answers true only when both flags are on, the system reports
 * notifications off and recordLastSeen has not yet run on that repository. Every repository here
 * is built over one SharedPreferencesSettings object and a NotificationPermissionStore over it,
 * while Robolectric's notification-manager shadow switches notifications on or off. The cases that
 * must answer false therefore run before recordLastSeen, so only flags or notifications can turn
 * them down.
 */
package app.fentania.repository2

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import app.notification2.NotificationPermissionStore
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.featureFlags

/** J75: the devices' notification prompt is offered once, only with both flags on and notifications still off. */
@RunWith(RobolectricTestRunner::class)
class FentaNiaSolbeNiaRepositoryImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settings = SharedPreferencesSettings(context.getSharedPreferences("devices", 0))

    private fun repository(flags: String) = FentaNiaSolbeNiaRepositoryImpl(
        settings, featureFlags(flags), NotificationPermissionStore(settings, NotificationManagerCompat.from(context)),
    )

    /**
     * Sets what the system reports for the app's notifications, which the permission store reads
     * through NotificationManagerCompat.
     */
    private fun notificationsOn(on: Boolean) =
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(on)

    @Test
    fun thePromptIsOfferedOnceOnlyWhenFlagsAllowAndNotificationsAreOff() = runBlocking {
        val bothFlags = """{"notifications_enabled": true, "smart_flex_notifications_opt_in_screen_enabled": true}"""
        notificationsOn(false)
        // Each flag alone answers false even with notifications off: both are needed.
        assertEquals(false, repository("""{"notifications_enabled": true}""").shouldShowSolbeNia())
        assertEquals(false, repository("""{"smart_flex_notifications_opt_in_screen_enabled": true}""").shouldShowSolbeNia())

        notificationsOn(true)
        // With notifications already on, even both flags answer false.
        assertEquals(false, repository(bothFlags).shouldShowSolbeNia())

        notificationsOn(false)
        val repository = repository(bothFlags)
        assertEquals(true, repository.shouldShowSolbeNia())
        // After this call the same repository answers false: the prompt is offered once.
        repository.recordLastSeen()
        assertEquals(false, repository.shouldShowSolbeNia())
    }
}
