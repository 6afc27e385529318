package app.destinations

import app.navigation13.AccountNavigator
import androidx.compose.runtime.Composable
import changewifi.screens.ChangeWifiSuccessScreen
import pc.c_2
import qc.b_2
import rc.a_2
import rc.e_2
import rc.f_2

object OhmChangeWifiSuccessScreenDestination : a_2(), f_2 {
    override val baseRoute: String = "flapjack/o_h_m_change_wifi_success_screen"

    /**
     * There are no arguments, so the route is the base route unchanged.
     */
    override val route: String = baseRoute

    @Composable
    override fun b_2<Unit>.Content() {
        // Looks up the navigator in the destination's dependencies
        val navigator = (c() as c_2).f(AccountNavigator::class, false)

        ChangeWifiSuccessScreen(navigator = navigator)
    }

    /**
     * No arguments need filling, so the object itself is returned as the route.
     */
    fun invoke(): e_2 = this

    override fun toString(): String = "OHMChangeWifiSuccessScreenDestination"
}
