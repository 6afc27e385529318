/*
 * Opens DevicesEnableNotificationsViewModel for account A-123 and property property-9 through its
 * factory, with the notification permission taken from Robolectric's NotificationManager shadow
 * via NotificationManagerCompat. Tests switch the system setting on the shadow, dispatch actions
 * and wait for the permission status and navigation state they expect.
 */
package callano.viewmodel

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import app.fentania.repository2.FentaNiaSolbeNiaRepositoryImpl
import app.notification2.NotificationPermissionStore
import app.renvalix.PermissionStatus
import callano.viewmodel.DevicesEnableNotificationsViewModel.Action
import callano.viewmodel.DevicesEnableNotificationsViewModel.NavigationState
import com.russhwolf.settings.SharedPreferencesSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** J75: the devices' notification prompt reads the OS permission and moves on to device onboarding. */
@RunWith(RobolectricTestRunner::class)
class DevicesEnableNotificationsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Flipping setNotificationsEnabled on this shadow changes what NotificationManagerCompat
     * reports to the permission store.
     */
    private val systemNotifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    private fun screen(): ScreenViewModelRunner<Action, DevicesEnableNotificationsViewModel.ViewState> {
        // The repository and the permission store share this one settings file.
        val settings = SharedPreferencesSettings(context.getSharedPreferences("devices", 0))
        val repository = FentaNiaSolbeNiaRepositoryImpl(
            settings, featureFlags("{}"), NotificationPermissionStore(settings, NotificationManagerCompat.from(context)),
        )
        return ScreenViewModelRunner(
            DevicesEnableNotificationsViewModel.ViewModelFactory(repository).createViewModel("A-123", "property-9"),
        )
    }

    @Test
    fun turningNotificationsOnMovesOnToOnboarding() {
        systemNotifications.setNotificationsEnabled(false)
        val screen = screen()
        screen.awaitState { it.permissionStatus == PermissionStatus.Disabled }
        assertNull(screen.state.navigationState)

        systemNotifications.setNotificationsEnabled(true)
        // The view model sees the change only when asked to refresh; the test then waits for both
        // the Enabled status and the onboarding navigation.
        screen.dispatch(Action.OnRefreshPermissionState)
        screen.awaitState {
            it.permissionStatus == PermissionStatus.Enabled &&
                it.navigationState == NavigationState.StartOnboarding("A-123", "property-9")
        }
        screen.close()
    }

    @Test
    fun settingsLinkSkipAndDenialLeadWhereTheySay() {
        systemNotifications.setNotificationsEnabled(false)
        val screen = screen()
        screen.awaitState { it.permissionStatus == PermissionStatus.Disabled }

        screen.dispatch(Action.OnOpenNotificationSettings)
        screen.awaitState { it.navigationState == NavigationState.OpenNotificationSettings }
        // Handling the navigation clears it before the denial is tried.
        screen.dispatch(Action.NavigationHandled)
        screen.awaitState { it.navigationState == null }

        // A denial is remembered: a later check reads "denied at least once", not "never asked".
        screen.dispatch(Action.OnPermissionDenied)
        screen.dispatch(Action.OnRefreshPermissionState)
        // Pumps pending work so the state can be read directly after the refresh.
        screen.pump()
        assertEquals(PermissionStatus.DeniedAtLeastOnce, screen.state.permissionStatus)

        // Skipping leads to onboarding even while notifications stay off.
        screen.dispatch(Action.OnSkip)
        screen.awaitState { it.navigationState == NavigationState.StartOnboarding("A-123", "property-9") }
        screen.close()
    }
}
