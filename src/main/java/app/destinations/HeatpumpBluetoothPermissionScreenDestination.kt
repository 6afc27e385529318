package app.destinations

import androidx.compose.runtime.Composable
import app.navigation18.AppNavigationActions
import app.heatpump.onboarding.HeatpumpBluetoothPermissionScreen
import pc.c_2
import qc.b_2
import rc.f_2
import rc.a_2
import rc.e_2

/**
 * Takes no arguments, so route equals baseRoute and invoke() returns the object itself.
 */
object HeatpumpBluetoothPermissionScreenDestination : a_2(), f_2 {

  override val baseRoute: String = "flapjack/heatpump_bluetooth_permission_screen"

  override val route: String = baseRoute

  @Composable
  override fun b_2<Unit>.Content() {
    // the scope's c() builds this destination's dependencies container
    val dependenciesContainerBuilder = c()
    HeatpumpBluetoothPermissionScreen(
        (dependenciesContainerBuilder as c_2<*>).f(AppNavigationActions::class, false)
    )
  }

  public operator fun invoke(): e_2 = this

  override fun toString(): String = "HeatpumpBluetoothPermissionScreenDestination"
}
