/*
 * Reports notification permission by combining the system's current enabled state with a Settings
 * flag that marks whether permission was requested. The flag is written by reset and read through
 * isPermissionRequested, so fetchSettings reports a denial only after reset has run.
 */
package app.notification2

import androidx.core.app.NotificationManagerCompat
import app.notifications.provider.PushTokenSource
import app.renvalix.PermissionStatus
import settings.Settings

class NotificationPermissionStore(
    private val settings: Settings,
    private val notificationManager: NotificationManagerCompat,
) : PushTokenSource {

    /**
     * Reads false when the key has never been written.
     */
    private val isPermissionRequested: Boolean
        get() = settings.getBoolean(KEY_NOTIFICATION_PERMISSION_REQUESTED, false)

    override fun reset() {
        settings.putBoolean(KEY_NOTIFICATION_PERMISSION_REQUESTED, true)
    }

    /**
     * The system state takes priority, so the flag is ignored when notifications are enabled.
     * Otherwise a stored true gives DeniedAtLeastOnce, and a missing or false flag gives Disabled.
     */
    override suspend fun fetchSettings(): PermissionStatus {
        return when {
            notificationManager.areNotificationsEnabled() -> PermissionStatus.Enabled
            isPermissionRequested -> PermissionStatus.DeniedAtLeastOnce
            else -> PermissionStatus.Disabled
        }
    }

    override suspend fun isEnabled(): Boolean {
        return !notificationManager.areNotificationsEnabled()
    }

    companion object {
        private const val KEY_NOTIFICATION_PERMISSION_REQUESTED = "notificationPermissionRequested"
    }
}
