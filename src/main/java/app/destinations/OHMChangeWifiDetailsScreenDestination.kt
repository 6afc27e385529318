package app.destinations

import androidx.compose.runtime.Composable
import changewifi.screens.WifiDetailsScreen
import app.navigation18.SoldeLiaNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * This destination takes no arguments, so the route equals the base path.
 */
internal object OHMChangeWifiDetailsScreenDestination : BaseRoute(), DirectionDestinationSpec {
  override val baseRoute: String = "flapjack/o_h_m_change_wifi_details_screen"

  override val route: String = OHMChangeWifiDetailsScreenDestination.baseRoute

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val host = buildDependencies()
    val soldeLiaNavigator =
        host.require<SoldeLiaNavigator>(false) as
            SoldeLiaNavigator
    WifiDetailsScreen(navigator = soldeLiaNavigator)
  }

  /**
   * The object itself is returned as the route, since nothing varies per call.
   */
  fun invoke(): Direction = this

  override fun toString(): String = "OHMChangeWifiDetailsScreenDestination"
}
