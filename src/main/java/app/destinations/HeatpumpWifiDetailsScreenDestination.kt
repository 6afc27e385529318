/*
 * Shows the heat pump Wi-Fi details screen at a fixed route with no arguments, passing it
 * AppNavigationActions resolved from the current host.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.compose.DestinationLocal
import app.destination.BaseDestination
import app.destination.Destination
import app.destination.Direction
import app.heatpump.onboarding.HeatpumpWifiDetailsScreen
import app.navigation18.AppNavigationActions

data object HeatpumpWifiDetailsScreenDestination : BaseDestination(), Destination {
  override val baseRoute: String = "flapjack/heatpump_wifi_details_screen"

  override val route: String = baseRoute

  @Composable
  override fun DestinationLocal<Unit>.Content() {
    HeatpumpWifiDetailsScreen(
      navigator = current.resolve(AppNavigationActions::class, false),
    )
  }

  /**
   * The object doubles as its own Direction, so calling it returns this.
   */
  operator fun invoke(): Direction = this
}
