package app.destinations2

import androidx.compose.runtime.Composable
import app.dayofmonth.PaymentSettingsScreen
import app.navigation11.ClientNavigator
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

object PaymentSettingsPaymentSettingsScreenDestination : a_2(), f_2 {
    /**
     * Same screen and ClientNavigator as PaymentSettingsScreenDestination. Only the route differs,
     * so both routes open identical content.
     */
    override val baseRoute: String = "payment/payment_settings/payment_settings_screen"

    override val route: String = baseRoute

    // Takes the navigator from the destination's dependency container and shows the screen.
    @Composable
    override fun b_2<Unit>.c() {
        val navigator = (this.c() as c_2).f(ClientNavigator::class, false) as ClientNavigator
        PaymentSettingsScreen(navigator = navigator)
    }

    override fun toString(): String = "PaymentSettingsPaymentSettingsScreenDestination"
}
