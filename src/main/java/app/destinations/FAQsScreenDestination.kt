/*
 * Binds a route with no arguments to FAQsScreen, which receives an AccountNavigator resolved from
 * the current host at composition.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import app.compose.DestinationLocal
import app.destination.BaseDestination
import app.destination.Destination
import faqs.FAQsScreen

data object FAQsScreenDestination : BaseDestination(), Destination {
  override val baseRoute: String = "flapjack/f_a_qs_screen"

  /**
   * No argument segments are added, so this equals baseRoute.
   */
  override val route: String = baseRoute

  @Composable
  override fun DestinationLocal<Unit>.Content() {
    FAQsScreen(
      navigator = current.resolve(AccountNavigator::class, false),
    )
  }
}
