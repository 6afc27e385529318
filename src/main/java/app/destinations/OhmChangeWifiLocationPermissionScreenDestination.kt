package app.destinations

import androidx.compose.runtime.Composable
import changewifi.LocationPermissionScreen
import app.navigation18.SoldeLiaNavigator
import pc.c_2
import qc.b_2
import rc.a_2
import rc.e_2
import rc.f_2

object OhmChangeWifiLocationPermissionScreenDestination : a_2(), f_2 {
    override val baseRoute: String = "flapjack/o_h_m_change_wifi_location_permission_screen"

    /**
     * There are no arguments, so the route equals the base route with no placeholders.
     */
    override val route: String = baseRoute

    @Composable
    override fun b_2<Unit>.Content() {
        // Looks up the navigator in the destination's dependencies
        val navigator = (c() as c_2).f(SoldeLiaNavigator::class, false)

        LocationPermissionScreen(navigator = navigator)
    }

    /**
     * With nothing to fill in, the destination object itself serves as the route.
     */
    fun invoke(): e_2 = this

    override fun toString(): String = "OHMChangeWifiLocationPermissionScreenDestination"
}
