/*
 * Defines the one-off payment navigation graph, whose arguments are exactly those of its start
 * screen. It reuses that screen's route and argument parsing, swapping only the leading base
 * route, and groups the payment screen with its success screen.
 */
package mobile.kraken.payment.android.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import app.destinations2.OneOffPaymentScreenDestination
import app.destinations2.OneOffPaymentScreenDestinationNavArgs
import app.destinations2.OneOffPaymentSuccessScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
object OneOffPaymentGraph : BaseRoute(),
        TypedNavGraphSpec<OneOffPaymentScreenDestinationNavArgs, OneOffPaymentScreenDestinationNavArgs> {
    override val startRoute: TypedDestinationSpec<OneOffPaymentScreenDestinationNavArgs> = OneOffPaymentScreenDestination

    override val baseRoute: String = "payment/one_off_payment"

    /**
     * Replaces the start screen's base with the graph's own base: a start route of "a/b/{x}" with
     * base "a/b" yields "payment/one_off_payment/{x}".
     */
    override val route = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments
        get() = startRoute.arguments

    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            OneOffPaymentScreenDestination,
            OneOffPaymentSuccessScreenDestination
        )

    override val defaultTransitions: DestinationStyle.Animated? = null

    override fun invoke(
        navArgs: OneOffPaymentScreenDestinationNavArgs,
    ): Direction {
        // Builds the concrete route the same way as route, so a filled-in start route keeps its
        // argument values under the graph's base.
        return Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))
    }

    /**
     * The graph and its start screen share one argument type, so parsing is handed straight to the
     * start screen.
     */
    override fun argsFrom(bundle: Bundle?): OneOffPaymentScreenDestinationNavArgs {
        return startRoute.argsFrom(bundle)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): OneOffPaymentScreenDestinationNavArgs {
        return startRoute.argsFrom(savedStateHandle)
    }
    
    override fun toString(): String = "OneOffPaymentGraph"
}
