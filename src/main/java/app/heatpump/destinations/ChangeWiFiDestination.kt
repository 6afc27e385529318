/*
 * Registers the heatpump change Wi-Fi screen as a navigation destination that takes no arguments.
 * Its route is just the fixed base route. Its content looks up an AccountNavigator in the
 * destination's dependencies and passes it to ChangeWiFiScreen.
 */
package app.heatpump.destinations

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import app.navigation.BaseDestination
import app.navigation.Destination
import app.navigation.dependencies.DependenciesContainer
import app.navigation.scope.DestinationContentScope
import changewifi.ChangeWiFiScreen

public object ChangeWiFiDestination : BaseDestination(), Destination {
  override val baseRoute: String
    get() {
      return "heatpumpdevicemanagement/o_e_heatpump_change_wi_fi_screen"
    }

  override val route: String
    get() {
      return this.baseRoute
    }

  @Composable
  override fun DestinationContentScope<Unit>.Content() {
    // The cast assumes dependencies() yields a DependenciesContainer; if it does not, composition
    // fails with a ClassCastException.
    ChangeWiFiScreen(navigator = (this.dependencies() as DependenciesContainer).require(AccountNavigator::class, false))
  }

  override fun toString(): String = "OEHeatpumpChangeWiFiScreenDestination"
}
