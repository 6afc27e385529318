package app.destinations

import androidx.compose.runtime.Composable
import changewifi.screens.IntroScreen
import app.navigation18.SoldeLiaNavigator
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

object OhmChangeWifiIntroScreenDestination : a_2(), f_2 {
    override val baseRoute: String = "flapjack/o_h_m_change_wifi_intro_screen"

    /**
     * The route is just the base route because this screen takes no arguments, so there are no
     * placeholders to fill.
     */
    override val route: String = baseRoute

    @Composable
    override fun b_2<Unit>.Content() {
        // Looks up the navigator in the destination's dependencies
        val navigator = (c() as c_2).f(SoldeLiaNavigator::class, false)

        IntroScreen(navigator = navigator)
    }

    override fun toString(): String = "OHMChangeWifiIntroScreenDestination"
}
