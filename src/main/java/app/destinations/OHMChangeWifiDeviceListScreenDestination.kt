package app.destinations

import androidx.compose.runtime.Composable
import changewifi.screens.DeviceListScreen
import app.navigation18.SoldeLiaNavigator
import app.navigation13.AccountNavigator
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

/**
 * The destination has no arguments and depends on two navigators.
 */
internal object OHMChangeWifiDeviceListScreenDestination : a_2(), f_2 {
  override val baseRoute: String = "flapjack/o_h_m_change_wifi_device_list_screen"

  override val route: String = OHMChangeWifiDeviceListScreenDestination.baseRoute

  @Composable
  override fun b_2<Unit>.c() {
    val host = c() as c_2
    val soldeLiaNavigator =
        host.f(SoldeLiaNavigator::class, false) as
            SoldeLiaNavigator
    // Each navigator is looked up separately, and either cast throws if the host returns a
    // different type.
    val accountNavigator =
        host.f(AccountNavigator::class, false) as
            AccountNavigator
    DeviceListScreen(homeNavigator = soldeLiaNavigator, accountNavigator
        = accountNavigator  )
  }

  /**
   * The object doubles as its own route value.
   */
  fun invoke(): rc.e_2 = this

  override fun toString(): String = "OHMChangeWifiDeviceListScreenDestination"
}
