package callano.destinations

import androidx.compose.runtime.Composable
import app.device.control.DeviceControlCallbacks
import app.device.control.DeviceControlRenderers
import callano.DevicesScreen
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

object DevicesScreenDestination : a_2(),
    f_2 {

    // ------------------------------------------------------------------------
    // PROPERTIES
    // ------------------------------------------------------------------------
    override val baseRoute: String = "callano/devices_screen"

    /**
     * There are no path arguments, so the route is the bare base route and no builder is needed.
     */
    override val route: String = baseRoute

    // ------------------------------------------------------------------------
    // CONTENT
    // ------------------------------------------------------------------------
    @Composable
    override fun b_2<Unit>.c() {
        // -- Build the dependencies provided to this destination.
        val dependencies = this.c() as c_2
        // Both lookups are cast unchecked. The casts throw during composition if a lookup yields
        // anything but the expected type.
        DevicesScreen(
            dependencies.f(DeviceControlCallbacks::class, false) as DeviceControlCallbacks,
            dependencies.f(DeviceControlRenderers::class, false) as DeviceControlRenderers
        )
    }

    override fun toString(): String = "DevicesScreenDestination"
}
