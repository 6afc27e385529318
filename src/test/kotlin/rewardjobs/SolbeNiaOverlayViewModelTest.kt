/*
 * Checks that the notification opt-in is offered once and then withdrawn after the user reaches
 * the system prompt and denies it. It sets up real collaborators: the Robolectric notification
 * manager reports notifications off, a SharedPreferences-backed settings store is shared by the
 * overlay repository and the permission store, a feature flag is on, and a clock returns one fixed
 * instant. The prompt use case is asked before the screen opens and again after it closes. The
 * view model is driven from MAIN through SYSTEM_PROMPT to a denial. Any state written through the
 * shared settings during the screen is what the final two checks read.
 */
package rewardjobs

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import app.notification2.NotificationPermissionStore
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notification.optin.SolbeNiaOverlayViewModel
import notification.optin.SolbeNiaOverlayViewModel.ViewEvent
import notification.optin.SolbeNiaOverlayViewModel.ViewState
import notificationoverlay.NotificationsOverlayRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solbenia.ShowSolbeNiaDialogUseCaseImpl
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import kotlin.time.Clock
import kotlin.time.Instant

/**
 * J70: with notifications off on the phone the app offers to turn them on; once the user goes on to the system prompt
 * and answers it, the offer is not made again.
 */
@RunWith(RobolectricTestRunner::class)
class SolbeNiaOverlayViewModelTest {
    @Test
    fun theOptInPromptLeadsToTheSystemPromptAndIsNotOfferedAgain() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Notifications are turned off before any collaborator reads them, so the first check sees
        // the device state the opt-in targets.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Mode 0 is a private preferences file; the overlay repository and the permission store
        // both get this one instance.
        val settings = SharedPreferencesSettings(context.getSharedPreferences("app", 0))
        val permissions = NotificationPermissionStore(settings, NotificationManagerCompat.from(context))
        val flags = featureFlags("""{"notifications_enabled": true}""")
        // A fixed instant keeps any time-based decision in the repository and view model the same
        // on every run.
        val now = object : Clock { override fun now() = Instant.parse("2026-12-17T10:00:00Z") }
        // As app/notifications/NotificationsModule joins them.
        val overlay = NotificationsOverlayRepositoryImpl(now, settings, flags, permissions)
        val showPrompt = ShowSolbeNiaDialogUseCaseImpl(overlay, flags)

        // first() takes only the flow's first emission, so this reads the current decision and
        // stops collecting.
        assertEquals(true, runBlocking { showPrompt().first() })
        val screen = ScreenViewModelRunner(SolbeNiaOverlayViewModel(now, overlay))
        assertEquals(ViewState.MAIN, screen.state)
        screen.dispatch(ViewEvent.OnSetNotificationsClicked)
        // awaitState waits for the transition instead of reading the state at once, because the
        // click may be handled asynchronously.
        assertEquals(ViewState.SYSTEM_PROMPT, screen.awaitState { it == ViewState.SYSTEM_PROMPT })
        screen.dispatch(ViewEvent.OnNotificationPermissionDenied)
        // The screen is closed before the use case is asked again, so the second answer comes
        // after the screen's work has finished.
        screen.close()

        assertEquals(false, runBlocking { showPrompt().first() })
        // The denial sent to the view model must show up in the permission store, which the view
        // model was never given directly.
        assertEquals(app.renvalix.PermissionStatus.DeniedAtLeastOnce, runBlocking { permissions.fetchSettings() })
    }
}
