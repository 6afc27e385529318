/*
 * Defines the one-off payment navigation graph, which takes its typed arguments from its start
 * destination. The stored route pattern and each concrete direction are built the same way: the
 * start destination's route loses its own base and gains this graph's base. Argument parsing and
 * the argument list are passed on to the start destination, so the graph and its first screen read
 * the same arguments.
 */
package tech.zalmelia.mobile.sdk.payment.android.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.NamedArgument
import unnamed.NavGraphBase
import unnamed.NavTransitions
import unnamed.OneOffPaymentNavArgs
import unnamed.OneOffPaymentSecondDestination
import unnamed.OneOffPaymentStartDestination
import unnamed.RouteDirection
import unnamed.RouteDirections
import unnamed.RouteStrings
import unnamed.ScreenDestination
import unnamed.TypedNavGraph

object OneOffPaymentGraph : NavGraphBase(),
    TypedNavGraph<OneOffPaymentNavArgs, OneOffPaymentNavArgs> {
    override val startRoute: ScreenDestination<OneOffPaymentNavArgs> = OneOffPaymentStartDestination

    override val baseRoute: String = "payment/one_off_payment"

    // The start route, without its own base route, is placed under this graph's base route
    override val route: String = baseRoute + RouteStrings.stripPrefix(startRoute.route, startRoute.baseRoute)

    override val defaultTransitions: NavTransitions.Style? = null

    override fun toString() = "OneOffPaymentGraph"

    override fun argsFrom(savedStateHandle: SavedStateHandle): OneOffPaymentNavArgs = startRoute.argsFrom(savedStateHandle)

    override fun argsFrom(bundle: Bundle?): OneOffPaymentNavArgs = startRoute.argsFrom(bundle)

    /**
     * For example, if the start destination produced its base followed by /42, the result would be
     * payment/one_off_payment/42.
     */
    override fun invoke(navArgs: OneOffPaymentNavArgs): RouteDirection {
        return RouteDirections.create(baseRoute + RouteStrings.stripPrefix(startRoute.invoke(navArgs).route, startRoute.baseRoute))
    }

    override val arguments: List<NamedArgument>
        get() = startRoute.arguments

    override val destinations: List<ScreenDestination<*>>
        get() = listOf(OneOffPaymentStartDestination, OneOffPaymentSecondDestination)
}
