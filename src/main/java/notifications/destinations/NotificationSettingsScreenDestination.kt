/*
 * Registers the notification settings screen as a destination with no arguments, reachable through
 * its plain route or through a fixed deep link. Its content casts the host to AppHost, takes the
 * account navigator and the notifications slot UI from it, and hands both to the settings screen
 * composable in that order.
 */
package notifications.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.navigation13.AccountNavigator
import app.notifications.settings.NotificationsSlotUi
import app.notifications.settings.notificationSettingsScreen
import dependency.AppHost
import destination.DestinationBase
import destination.NoArgsDestination
import scope.DestinationScope

object NotificationSettingsScreenDestination : DestinationBase(), NoArgsDestination {
  override val baseRoute: String = "notifications/notification_settings_screen"

  override val route: String = baseRoute

  override val deepLinks: List<NavDeepLink>
    get() =
      listOf(
        navDeepLink {
          // The pattern has no placeholders, so only this exact URI matches, and it opens the
          // screen without arguments.
          uriPattern = "app://mobile.example/app/notifications-settings"
        }
      )

  override fun toString(): String = "NotificationSettingsScreenDestination"

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val host = host() as AppHost
    val accountNavigator = host.require(AccountNavigator::class, false) as AccountNavigator
    val notificationsNavigator = host.require(NotificationsSlotUi::class, false) as NotificationsSlotUi
    notificationSettingsScreen(
      accountNavigator,
      notificationsNavigator
    )
  }
}
