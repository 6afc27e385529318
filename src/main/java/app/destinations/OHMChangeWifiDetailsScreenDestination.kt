package app.destinations

import androidx.compose.runtime.Composable
import changewifi.screens.WifiDetailsScreen
import app.navigation18.SoldeLiaNavigator
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

/**
 * This destination takes no arguments, so the route equals the base path.
 */
internal object OHMChangeWifiDetailsScreenDestination : a_2(), f_2 {
  override val baseRoute: String = "flapjack/o_h_m_change_wifi_details_screen"

  override val route: String = OHMChangeWifiDetailsScreenDestination.baseRoute

  @Composable
  override fun b_2<Unit>.c() {
    val host = c() as c_2
    val soldeLiaNavigator =
        host.f(SoldeLiaNavigator::class, false) as
            SoldeLiaNavigator
    WifiDetailsScreen(navigator = soldeLiaNavigator)
  }

  /**
   * The object itself is returned as the route, since nothing varies per call.
   */
  fun invoke(): rc.e_2 = this

  override fun toString(): String = "OHMChangeWifiDetailsScreenDestination"
}
