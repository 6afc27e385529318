/*
 * Routes to the heat pump setup device list, which needs two navigators, AppNavigationActions and
 * AccountNavigator, both resolved from one host.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import app.compose.DestinationLocal
import app.destination.BaseDestination
import app.destination.Destination
import app.destination.Direction
import app.heatpump.onboarding.HeatpumpSetupDeviceListScreen
import app.navigation18.AppNavigationActions

data object HeatpumpSetupDeviceListScreenDestination : BaseDestination(), Destination {
  override val baseRoute: String = "flapjack/heatpump_setup_device_list_screen"

  override val route: String = baseRoute

  @Composable
  override fun DestinationLocal<Unit>.Content() {
    // Reading current once lets both resolve calls below use the same host.
    val host = current
    HeatpumpSetupDeviceListScreen(
      onboardingNavigator = host.resolve(AppNavigationActions::class, false),
      navigator = host.resolve(AccountNavigator::class, false),
    )
  }

  /**
   * Calling the object returns the object itself as its Direction, since the route carries no
   * arguments.
   */
  operator fun invoke(): Direction = this
}
