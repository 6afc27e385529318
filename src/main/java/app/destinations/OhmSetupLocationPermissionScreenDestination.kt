package app.destinations

import androidx.compose.runtime.Composable
import app.onboarding.start.OHMSetupLocationPermissionScreen
import app.navigation18.ChangeWifiNavigator
import pc.c_2
import qc.b_2
import rc.a_2
import rc.e_2
import rc.f_2

object OhmSetupLocationPermissionScreenDestination : a_2(), f_2 {

    override val baseRoute: String = "flapjack/o_h_m_setup_location_permission_screen"

    override val route: String = baseRoute

    @Suppress("NAME_SHADOWING")
    @Composable
    override fun b_2<Unit>.Content() {
        val composedIn = c()

        // The cast throws ClassCastException unless composedIn is a c_2.
        val navigator = (composedIn as c_2).f(ChangeWifiNavigator::class, false)

        OHMSetupLocationPermissionScreen(navigator)
    }

    /**
     * There are no arguments, so the object itself is the route, and route equals baseRoute.
     */
    public operator fun invoke(): e_2 = this

    override fun toString() = "OHMSetupLocationPermissionScreenDestination"

}
