package app.destinations

import androidx.compose.runtime.Composable
import app.onboarding.start.OHMTermsAndConditionsScreen
import app.navigation18.ChangeWifiNavigator
import pc.c_2
import qc.b_2
import rc.a_2
import rc.e_2
import rc.f_2

/**
 * Argument-free destination. route equals baseRoute, and toString uses the "OHM" spelling rather
 * than the object name.
 */
object OhmTermsAndConditionsScreenDestination : a_2(), f_2 {

    override val baseRoute: String = "flapjack/o_h_m_terms_and_conditions_screen"

    override val route: String = baseRoute

    @Suppress("NAME_SHADOWING")
    @Composable
    override fun b_2<Unit>.Content() {
        val composedIn = c()

        // This throws ClassCastException if composedIn is not a c_2.
        val navigator = (composedIn as c_2).f(ChangeWifiNavigator::class, false)

        OHMTermsAndConditionsScreen(navigator)
    }

    public operator fun invoke(): e_2 = this

    override fun toString() = "OHMTermsAndConditionsScreenDestination"

}
