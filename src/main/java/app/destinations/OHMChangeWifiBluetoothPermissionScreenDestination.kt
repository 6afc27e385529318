/*
 * Declares an argument-free destination for the change-WiFi Bluetooth permission screen, whose
 * route equals its base path. Content gets a SoldeLiaNavigator from the dependencies container and
 * passes it as the screen's only input. invoke returns the object itself as the Direction.
 */
package app.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import changewifi.screens.BluetoothPermissionScreen
import app.navigation18.SoldeLiaNavigator

object OHMChangeWifiBluetoothPermissionScreenDestination : BaseRoute(), DirectionDestinationSpec {

  override val baseRoute: String = "flapjack/o_h_m_change_wifi_bluetooth_permission_screen"

  /**
   * With no placeholders, the bare base path is enough to reach this screen.
   */
  override val route: String = baseRoute

  @Composable
  override fun DestinationScope<Unit>.Content() {
    // the scope's c() builds this destination's dependencies container
    val dependenciesContainerBuilder = buildDependencies()
    // This cast throws ClassCastException if c() returns anything other than a DestinationDependenciesContainerImpl.
    BluetoothPermissionScreen(
        dependenciesContainerBuilder.require<SoldeLiaNavigator>(false)
    )
  }

  /**
   * The object is returned as it is, since there are no arguments to encode into a route.
   */
  public operator fun invoke(): Direction = this

  override fun toString(): String = "OHMChangeWifiBluetoothPermissionScreenDestination"
}
