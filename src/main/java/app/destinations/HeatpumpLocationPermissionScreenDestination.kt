package app.destinations

import androidx.compose.runtime.Composable
import app.heatpump.onboarding.HeatpumpLocationPermissionScreen
import app.navigation18.AppNavigationActions
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * This destination takes no arguments, so the route is just baseRoute with no path or query parts.
 */
internal object HeatpumpLocationPermissionScreenDestination : BaseRoute(), DirectionDestinationSpec {
  override val baseRoute: String = "flapjack/heatpump_location_permission_screen"

  override val route: String = HeatpumpLocationPermissionScreenDestination.baseRoute

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val host = buildDependencies()
    // The `as` cast throws at runtime if the host returns anything other than
    // AppNavigationActions.
    val appNavigationActions =
        host.require<AppNavigationActions>(false) as
            AppNavigationActions
    HeatpumpLocationPermissionScreen(navigator = appNavigationActions )
  }

  fun invoke(): Direction = this

  override fun toString(): String = "HeatpumpLocationPermissionScreenDestination"
}
