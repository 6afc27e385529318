/*
 * Declares an argument-free destination for the smart-device QR scanner screen, reached at its
 * base path alone. Content builds the dependencies container and requires a SoldeLiaSetupNavigator
 * from it, which it passes to the scanner screen as that screen's only input.
 */
package app.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import app.smartdevice2.SmartDeviceQRScannerScreen
import devicemanagement.homeminisetup.SoldeLiaSetupNavigator

object SmartDeviceQRScannerScreenDestination : BaseRoute(), DirectionDestinationSpec {

  override val baseRoute: String = "flapjack/smart_device_q_r_scanner_screen"

  /**
   * The route equals baseRoute, so the path with no extra segments reaches this screen.
   */
  override val route: String = baseRoute

  /**
   * Nothing from navArgs is read here, and the navigator is the only value the screen receives.
   */
  @Composable
  override fun DestinationScope<Unit>.Content() {
    // the scope's c() builds this destination's dependencies container
    val dependenciesContainerBuilder = buildDependencies()
    // This cast throws ClassCastException if c() returns anything other than a DestinationDependenciesContainerImpl.
    SmartDeviceQRScannerScreen(
        dependenciesContainerBuilder.require<SoldeLiaSetupNavigator>(false)
    )
  }

  override fun toString(): String = "SmartDeviceQRScannerScreenDestination"
}
