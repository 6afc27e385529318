package app.notifications.settings

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator

/**
 * The notification settings screen as its destination shows it.
 */
@Composable
internal fun notificationSettingsScreen(
    navigator: AccountNavigator,
    notificationsUi: NotificationsSlotUi,
) {
    NotificationSettingsScreen(navigator = navigator, notificationsUi = notificationsUi)
}
