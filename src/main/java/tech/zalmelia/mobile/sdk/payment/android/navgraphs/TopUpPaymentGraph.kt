/*
 * Defines the top-up payment navigation graph, which has two screens and is entered through
 * TopUpPaymentStartDestination. It adds no argument handling of its own: saved-state parsing,
 * bundle parsing and the argument list all pass straight to the start destination. Routes are
 * rebased by replacing the start destination's base with payment/top_up_payment, once for the
 * stored pattern at initialisation and again on each call to invoke.
 */
package tech.zalmelia.mobile.sdk.payment.android.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.NamedArgument
import unnamed.NavGraphBase
import unnamed.NavTransitions
import unnamed.RouteDirection
import unnamed.RouteDirections
import unnamed.RouteStrings
import unnamed.ScreenDestination
import unnamed.TopUpPaymentNavArgs
import unnamed.TopUpPaymentSecondDestination
import unnamed.TopUpPaymentStartDestination
import unnamed.TypedNavGraph

object TopUpPaymentGraph : NavGraphBase(),
    TypedNavGraph<TopUpPaymentNavArgs, TopUpPaymentNavArgs> {
    override val startRoute: ScreenDestination<TopUpPaymentNavArgs> = TopUpPaymentStartDestination

    override val baseRoute: String = "payment/top_up_payment"

    // The start route, without its own base route, is placed under this graph's base route
    override val route: String = baseRoute + RouteStrings.stripPrefix(startRoute.route, startRoute.baseRoute)

    override val defaultTransitions: NavTransitions.Style? = null

    override fun toString() = "TopUpPaymentGraph"

    /**
     * Because this delegates, the arguments restored for this graph are parsed by the same
     * destination whose route encoded them in invoke.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TopUpPaymentNavArgs = startRoute.argsFrom(savedStateHandle)

    override fun argsFrom(bundle: Bundle?): TopUpPaymentNavArgs = startRoute.argsFrom(bundle)

    override fun invoke(navArgs: TopUpPaymentNavArgs): RouteDirection {
        return RouteDirections.create(baseRoute + RouteStrings.stripPrefix(startRoute.invoke(navArgs).route, startRoute.baseRoute))
    }

    override val arguments: List<NamedArgument>
        get() = startRoute.arguments

    override val destinations: List<ScreenDestination<*>>
        get() = listOf(TopUpPaymentStartDestination, TopUpPaymentSecondDestination)
}
