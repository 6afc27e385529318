package app.destinations

import androidx.compose.runtime.Composable
import app.heatpump.onboarding.HeatpumpLocationPermissionScreen
import app.navigation18.AppNavigationActions
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

/**
 * This destination takes no arguments, so the route is just baseRoute with no path or query parts.
 */
internal object HeatpumpLocationPermissionScreenDestination : a_2(), f_2 {
  override val baseRoute: String = "flapjack/heatpump_location_permission_screen"

  override val route: String = HeatpumpLocationPermissionScreenDestination.baseRoute

  @Composable
  override fun b_2<Unit>.c() {
    val host = c() as c_2
    // The `as` cast throws at runtime if the host returns anything other than
    // AppNavigationActions.
    val appNavigationActions =
        host.f(AppNavigationActions::class, false) as
            AppNavigationActions
    HeatpumpLocationPermissionScreen(actions = appNavigationActions )
  }

  fun invoke(): rc.e_2 = this

  override fun toString(): String = "HeatpumpLocationPermissionScreenDestination"
}
