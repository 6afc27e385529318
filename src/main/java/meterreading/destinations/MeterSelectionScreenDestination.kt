/*
 * Registers the meter selection screen as a destination with no arguments, whose route is just its
 * base route. When shown, it casts the host to AppHost, gets the account navigator from it and
 * passes that navigator to the selection screen composable.
 */
package meterreading.destinations

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import dependency.AppHost
import destination.DestinationBase
import destination.NoArgsDestination
import meterreading.ui.MeterSelectionScreen
import scope.DestinationScope

object MeterSelectionScreenDestination : DestinationBase(), NoArgsDestination {
  override val baseRoute: String = "meterreading/meter_selection_screen"

  override val route: String = baseRoute

  override fun toString(): String = "MeterSelectionScreenDestination"

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val host = host() as AppHost
    val accountNavigator = host.require(AccountNavigator::class, false) as AccountNavigator
    MeterSelectionScreen(
      accountNavigator
    )
  }
}
