package app.destinations

import androidx.compose.runtime.Composable
import pc.c_2
import qc.b_2
import rc.f_2
import rc.a_2
import app.smartdevice2.SmartDeviceQRScannerScreen
import devicemanagement.homeminisetup.SoldeLiaSetupNavigator

object SmartDeviceQRScannerScreenDestination : a_2(), f_2 {

  /**
   * Route equals baseRoute because this screen takes no arguments.
   */
  override val baseRoute: String = "flapjack/smart_device_q_r_scanner_screen"

  override val route: String = baseRoute

  @Composable
  override fun b_2<Unit>.Content() {
    // the scope's c() builds this destination's dependencies container
    val dependenciesContainerBuilder = c()
    // This cast throws ClassCastException if c() returns anything other than a c_2.
    SmartDeviceQRScannerScreen(
        (dependenciesContainerBuilder as c_2<*>).f(SoldeLiaSetupNavigator::class, false)
    )
  }

  override fun toString(): String = "SmartDeviceQRScannerScreenDestination"
}
