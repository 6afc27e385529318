package app.destinations

import androidx.compose.runtime.Composable
import changewifi.screens.DeviceListScreen
import app.navigation18.SoldeLiaNavigator
import app.navigation13.AccountNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The destination has no arguments and depends on two navigators.
 */
internal object OHMChangeWifiDeviceListScreenDestination : BaseRoute(), DirectionDestinationSpec {
  override val baseRoute: String = "flapjack/o_h_m_change_wifi_device_list_screen"

  override val route: String = OHMChangeWifiDeviceListScreenDestination.baseRoute

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val host = buildDependencies()
    val soldeLiaNavigator =
        host.require<SoldeLiaNavigator>(false) as
            SoldeLiaNavigator
    // Each navigator is looked up separately, and either cast throws if the host returns a
    // different type.
    val accountNavigator =
        host.require<AccountNavigator>(false) as
            AccountNavigator
    DeviceListScreen(changeWifiNavigator = soldeLiaNavigator, navigator
        = accountNavigator  )
  }

  /**
   * The object doubles as its own route value.
   */
  fun invoke(): Direction = this

  override fun toString(): String = "OHMChangeWifiDeviceListScreenDestination"
}
