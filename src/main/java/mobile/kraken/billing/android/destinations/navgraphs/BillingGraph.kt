/*
 * Defines a navigation graph for the Compose Destinations library that takes no arguments, with
 * BillingScreenDestination as its start and only destination. As a DirectionNavGraphSpec, it can
 * be navigated to directly by its route.
 */
package mobile.kraken.billing.android.destinations.navgraphs

import app.billing.destinations.BillingScreenDestination
import androidx.annotation.Keep
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object BillingGraph : BaseRoute(), DirectionNavGraphSpec {

    /**
     * The route is a fixed string because there are no arguments to append to it.
     */
    override val route = "billing/billing"

    override val startRoute: TypedRoute<Unit> = BillingScreenDestination
    override val defaultTransitions: DestinationStyle.Animated? = null

    override fun toString() = "BillingGraph"

    /**
     * A getter, so a new list is built on each read.
     */
    override val destinations: List<TypedDestinationSpec<*>> get() = listOf(BillingScreenDestination)

}
