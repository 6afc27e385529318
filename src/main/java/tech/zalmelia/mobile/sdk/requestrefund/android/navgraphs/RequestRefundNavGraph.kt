/*
 * Declares the refund-request navigation graph with three destinations, entered at
 * RequestRefundRoute. The graph's arguments and its argument parsing from a Bundle or
 * SavedStateHandle are all delegated to that start route, so it takes and yields the same
 * RequestRefundArgs. Only the route prefix changes: the start route's own base route is swapped
 * for baseRoute in both the route pattern and each concrete route.
 */
package tech.zalmelia.mobile.sdk.requestrefund.android.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.BaseNavGraph
import unnamed.ConfirmRefundRoute
import unnamed.NavArgument
import unnamed.NavDestination
import unnamed.NavGraph
import unnamed.NavRouteHandle
import unnamed.RequestRefundArgs
import unnamed.RequestRefundRoute
import unnamed.ReviewRefundRoute
import unnamed.RouteFactory
import unnamed.RouteStrings
import unnamed.TransitionSet

object RequestRefundNavGraph : BaseNavGraph(), NavGraph<RequestRefundArgs, RequestRefundArgs> {
    override val defaultTransitions: TransitionSet.Animated? = null

    override val baseRoute: String = "requestrefund/request_refund"

    override val destinations: List<NavDestination<*>>
        get() = listOf(
            ReviewRefundRoute,
            RequestRefundRoute,
            ConfirmRefundRoute
        )

    /**
     * Keep baseRoute and startRoute above route, because object properties initialize in textual
     * order and route reads both while it is built.
     */
    override val startRoute: NavDestination<RequestRefundArgs> = RequestRefundRoute

    // The start route's own base route is replaced by the graph's base route.
    override val route: String =
        baseRoute + RouteStrings.removePrefix(startRoute.route, startRoute.baseRoute)

    override val arguments: List<NavArgument>
        get() = startRoute.arguments

    /**
     * Builds the start route's concrete route for navArgs and swaps its base prefix for baseRoute
     * in the same way as route. It then wraps the resulting string as a handle, so the filled-in
     * path matches the pattern this graph registers.
     */
    override fun invoke(navArgs: RequestRefundArgs): NavRouteHandle =
        RouteFactory.fromRoute(
            baseRoute + RouteStrings.removePrefix(startRoute.invoke(navArgs).route, startRoute.baseRoute)
        )

    override fun argsFrom(bundle: Bundle?): RequestRefundArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): RequestRefundArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "RequestRefundNavGraph"
}
