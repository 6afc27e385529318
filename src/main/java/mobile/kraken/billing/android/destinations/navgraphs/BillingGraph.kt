package mobile.kraken.billing.android.destinations.navgraphs

import app.billing.destinations.BillingScreenDestination
import androidx.annotation.Keep
import rc.b_2
import rc.n_2
import rc.q_2
import rc.i_2
import rc.a_2

@Keep
object BillingGraph : a_2(), i_2 {

    /**
     * A fixed string with no invoke, since the start destination takes Unit arguments.
     */
    override val route = "billing/billing"

    override val startRoute: q_2<Unit> = BillingScreenDestination
    override val defaultTransitions: b_2.a_2? = null

    override fun toString() = "BillingGraph"

    override val destinations: List<n_2<*>> get() = listOf(BillingScreenDestination)

}
