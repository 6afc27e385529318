package app.destinations2

import androidx.compose.runtime.Composable
import app.directdebit.updateDirectDebitScreen
import app.navigation13.AccountNavigator
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

object PaymentSettingsUpdateDirectDebitScreenDestination : a_2(), f_2 {
    /**
     * Same screen and AccountNavigator as UpdateDirectDebitScreenDestination under another route.
     * Each destination keeps its own distinct toString name.
     */
    override val baseRoute: String = "payment/payment_settings/update_direct_debit_screen"

    override val route: String = baseRoute

    // Takes the navigator from the destination's dependency container and shows the screen.
    @Composable
    override fun b_2<Unit>.c() {
        val navigator = (this.c() as c_2).f(AccountNavigator::class, false) as AccountNavigator
        updateDirectDebitScreen(navigator = navigator)
    }

    override fun toString(): String = "PaymentSettingsUpdateDirectDebitScreenDestination"
}
