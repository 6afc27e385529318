package app.billing.destinations

import androidx.compose.runtime.Composable
import billing.summary.BillingScreen
import app.navigation13.AccountNavigator
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

object BillingScreenDestination : a_2(), f_2 {
    override val baseRoute: String = "billing/billing_screen"

    /**
     * The route has no extra segments, so it is exactly baseRoute.
     */
    override val route: String = baseRoute

    /**
     * The AccountNavigator cast throws if the lookup returns another type.
     */
    @Composable
    override fun b_2<Unit>.c() {
        // The account navigator is taken from the destination's dependency container.
        BillingScreen(
            accountNavigator = (c() as c_2).f(AccountNavigator::class, false) as AccountNavigator
        )
    }

    override fun toString(): String = "BillingScreenDestination"
}
