package app.destinations2

import androidx.compose.runtime.Composable
import app.dayofmonth.PaymentSettingsScreen
import app.navigation11.ClientNavigator
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

object PaymentSettingsScreenDestination : a_2(), f_2 {
    override val baseRoute: String = "payment//payment_settings_screen"

    /**
     * No placeholders, so route equals baseRoute and navigating here passes no arguments to the
     * screen.
     */
    override val route: String = baseRoute

    // Takes the navigator from the destination's dependency container and shows the screen.
    @Composable
    override fun b_2<Unit>.c() {
        val navigator = (this.c() as c_2).f(ClientNavigator::class, false) as ClientNavigator
        PaymentSettingsScreen(navigator = navigator)
    }

    override fun toString(): String = "PaymentSettingsScreenDestination"
}
