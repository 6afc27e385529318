/*
 * Defines the navigation graph for the refund flow, covering the disclaimer, request and success
 * screens, with the request screen as its start. Every route and argument member forwards to that
 * start destination and swaps in the graph's own base route as the prefix. Args built for the
 * request screen therefore work unchanged when navigating to the graph.
 */
package mobile.kraken.requestrefund.android.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import requestrefund2.RequestRefundDisclaimerScreenDestination
import requestrefund2.RequestRefundNavArgs
import requestrefund2.RequestRefundScreenDestination
import requestrefund2.RequestRefundSuccessScreenDestination

@Keep
object RequestRefundNavGraph :
    BaseRoute(),
    TypedNavGraphSpec<RequestRefundNavArgs, RequestRefundNavArgs> {
    override val defaultTransitions: DestinationStyle.Animated? = null

    override val startRoute: TypedDestinationSpec<RequestRefundNavArgs> = RequestRefundScreenDestination

    override val baseRoute: String = "requestrefund/request_refund"

    // The graph's base route followed by the start route's part after its own base route.
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Taken from the start route, so the graph declares no arguments of its own.
     */
    override val arguments get() = startRoute.arguments

    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            RequestRefundDisclaimerScreenDestination,
            RequestRefundScreenDestination,
            RequestRefundSuccessScreenDestination,
        )

    override fun toString(): String = "RequestRefundNavGraph"

    /**
     * Builds the start route with the filled-in args and replaces its base with the graph's. A
     * start route "a/b?id=7" with base "a/b" becomes "requestrefund/request_refund?id=7". If the
     * start route did not begin with its base, removePrefix leaves it whole and it is appended
     * after the graph's base.
     */
    override fun invoke(navArgs: RequestRefundNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    /**
     * Parsing is left to the start route, so both overloads return the same RequestRefundNavArgs
     * the request screen would read.
     */
    override fun argsFrom(bundle: Bundle?): RequestRefundNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): RequestRefundNavArgs =
        startRoute.argsFrom(savedStateHandle)
}
