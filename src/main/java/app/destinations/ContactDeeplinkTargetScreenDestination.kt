/*
 * Registers the contact screen under a fixed route and one web deep link, and composes
 * ContactDeeplinkTargetScreen with an AccountNavigator resolved from the current host.
 */
package app.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.navigation13.AccountNavigator
import app.compose.DestinationLocal
import app.contact.ContactDeeplinkTargetScreen
import app.destination.BaseDestination
import app.destination.Destination

data object ContactDeeplinkTargetScreenDestination : BaseDestination(), Destination {
  override val baseRoute: String = "flapjack/contact_deeplink_target_screen"

  /**
   * The screen takes no arguments, so the route is the base route unchanged.
   */
  override val route: String = baseRoute

  override val deepLinks: List<NavDeepLink>
    get() = listOf(
      navDeepLink {
        // Opening this web address leads to the same screen as the route.
        uriPattern = "https://app.example/contact-us/"
      },
    )

  @Composable
  override fun DestinationLocal<Unit>.Content() {
    ContactDeeplinkTargetScreen(
      navigator = current.resolve(AccountNavigator::class, false),
    )
  }
}
