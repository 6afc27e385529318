package app.destinations

import androidx.compose.runtime.Composable
import pc.c_2
import qc.b_2
import rc.f_2
import rc.a_2
import rc.e_2
import changewifi.screens.BluetoothPermissionScreen
import app.navigation18.SoldeLiaNavigator

/**
 * Takes no arguments, so route equals baseRoute and invoke() returns the object itself.
 */
object OHMChangeWifiBluetoothPermissionScreenDestination : a_2(), f_2 {

  override val baseRoute: String = "flapjack/o_h_m_change_wifi_bluetooth_permission_screen"

  override val route: String = baseRoute

  @Composable
  override fun b_2<Unit>.Content() {
    // the scope's c() builds this destination's dependencies container
    val dependenciesContainerBuilder = c()
    // This cast throws ClassCastException if c() returns anything other than a c_2.
    BluetoothPermissionScreen(
        (dependenciesContainerBuilder as c_2<*>).f(SoldeLiaNavigator::class, false)
    )
  }

  public operator fun invoke(): e_2 = this

  override fun toString(): String = "OHMChangeWifiBluetoothPermissionScreenDestination"
}
