/*
 * Registers an argument-free screen that shows DevicesScreen, so its route is just the base route
 * and no parsing is needed. Content pulls two objects out of the destination's dependencies, the
 * callbacks and the renderers, and passes both to the composable.
 */
package callano.destinations

import androidx.compose.runtime.Composable
import app.device.control.DeviceControlCallbacks
import app.device.control.DeviceControlRenderers
import callano.DevicesScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object DevicesScreenDestination : BaseRoute(),
    DirectionDestinationSpec {

    // ------------------------------------------------------------------------
    // PROPERTIES
    // ------------------------------------------------------------------------
    override val baseRoute: String = "callano/devices_screen"

    /**
     * With no placeholders, the route equals baseRoute. A Direction to this screen is therefore
     * the plain string callano/devices_screen.
     */
    override val route: String = baseRoute

    // ------------------------------------------------------------------------
    // CONTENT
    // ------------------------------------------------------------------------
    @Composable
    override fun DestinationScope<Unit>.Content() {
        // -- Build the dependencies provided to this destination.
        val dependencies = buildDependencies()
        // Callbacks come first and renderers second, matching DevicesScreen's parameter order.
        // Both are required from the same dependency container.
        DevicesScreen(
            dependencies.require<DeviceControlCallbacks>(false),
            dependencies.require<DeviceControlRenderers>(false)
        )
    }

    override fun toString(): String = "DevicesScreenDestination"
}
