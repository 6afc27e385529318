/*
 * Declares an argument-free destination for the heatpump Bluetooth permission screen, whose route
 * is just its base path. Content takes an AppNavigationActions from the dependencies container and
 * passes it as the screen's only input. invoke returns the object itself, because with no
 * arguments the destination serves as its own Direction.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.navigation18.AppNavigationActions
import app.heatpump.onboarding.HeatpumpBluetoothPermissionScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object HeatpumpBluetoothPermissionScreenDestination : BaseRoute(), DirectionDestinationSpec {

  override val baseRoute: String = "flapjack/heatpump_bluetooth_permission_screen"

  /**
   * With no placeholders, navigating with the bare base path matches this route.
   */
  override val route: String = baseRoute

  @Composable
  override fun DestinationScope<Unit>.Content() {
    // the scope's c() builds this destination's dependencies container
    val dependenciesContainerBuilder = buildDependencies()
    HeatpumpBluetoothPermissionScreen(
        dependenciesContainerBuilder.require<AppNavigationActions>(false)
    )
  }

  /**
   * Returning the object works because a DirectionDestinationSpec is already a Direction, so no
   * route string needs to be built.
   */
  public operator fun invoke(): Direction = this

  override fun toString(): String = "HeatpumpBluetoothPermissionScreenDestination"
}
