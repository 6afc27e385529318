package app.destinations

import androidx.compose.runtime.Composable
import app.onboarding.start.OHMSetupWifiDetailsScreen
import app.navigation18.ChangeWifiNavigator
import pc.c_2
import qc.b_2
import rc.a_2
import rc.e_2
import rc.f_2

object OhmSetupWifiDetailsScreenDestination : a_2(), f_2 {

    override val baseRoute: String = "flapjack/o_h_m_setup_wifi_details_screen"

    override val route: String = baseRoute

    @Suppress("NAME_SHADOWING")
    @Composable
    override fun b_2<Unit>.Content() {
        val composedIn = c()

        // The cast throws ClassCastException when composedIn is not a c_2.
        val navigator = (composedIn as c_2).f(ChangeWifiNavigator::class, false)

        OHMSetupWifiDetailsScreen(navigator)
    }

    /**
     * With no arguments, invoke returns the object itself, whose route is just baseRoute.
     */
    public operator fun invoke(): e_2 = this

    override fun toString() = "OHMSetupWifiDetailsScreenDestination"

}
