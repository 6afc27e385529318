/*
 * Declares a two-screen top-up payment navigation graph that starts on the payment screen and
 * takes that screen's typed arguments. The route, argument list and argument parsing all come from
 * the start destination. The graph's own base route is put in front of the start route's argument
 * part, so one set of arguments serves both the graph and its first screen.
 */
package energy.octopus.prirelin.android.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import app.destinations.TopUpPaymentScreenDestination
import app.destinations.TopUpPaymentScreenDestinationNavArgs
import app.destinations.TopUpPaymentSuccessScreenDestination
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
object TopUpPaymentGraph :
    BaseRoute(),
    TypedNavGraphSpec<TopUpPaymentScreenDestinationNavArgs, TopUpPaymentScreenDestinationNavArgs> {

    override val defaultTransitions: DestinationStyle.Animated? = null

    /**
     * This must be declared before route below, which reads it while the object is being
     * initialised.
     */
    override val startRoute: TypedDestinationSpec<TopUpPaymentScreenDestinationNavArgs> = TopUpPaymentScreenDestination

    override val baseRoute: String = "flapjack/top_up_payment"

    // Base route of the graph followed by the start route's argument part.
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments

    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            TopUpPaymentScreenDestination,
            TopUpPaymentSuccessScreenDestination,
        )

    /**
     * When the start destination renders these arguments as its base route plus a suffix, this
     * returns the graph's base route plus that same suffix.
     */
    override fun invoke(navArgs: TopUpPaymentScreenDestinationNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): TopUpPaymentScreenDestinationNavArgs =
        startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): TopUpPaymentScreenDestinationNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "TopUpPaymentGraph"
}
