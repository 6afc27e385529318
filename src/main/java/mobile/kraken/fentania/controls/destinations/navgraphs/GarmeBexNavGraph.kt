/*
 * Defines the Compose Destinations navigation graph that groups three flex-device screens and uses
 * the controls screen as its start. The route, the arguments and the argument parsing all delegate
 * to that start destination, with only the route's base part swapped for the graph's own base
 * route. Navigating to the graph with controls-screen args therefore lands on the controls screen.
 */
package mobile.kraken.fentania.controls.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import app.lorrivik.FlexDeviceChargeHistoryScreenDestination
import app.lorrivik.FlexDeviceChargingProblemsScreenDestination
import app.lorrivik.FlexDeviceControlsScreenDestination
import app.lorrivik.FlexDeviceControlsScreenNavArgs

@Keep
object GarmeBexNavGraph :
    BaseRoute(),
    TypedNavGraphSpec<FlexDeviceControlsScreenNavArgs, FlexDeviceControlsScreenNavArgs> {
    override val defaultTransitions: DestinationStyle.Animated? = null

    override val startRoute: TypedDestinationSpec<FlexDeviceControlsScreenNavArgs> =
        FlexDeviceControlsScreenDestination

    override val baseRoute: String = "fentania/flex_controls"

    // The graph's base route followed by the start route's part after its own base route.
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * These are the start route's arguments, so the graph accepts exactly the nav args the
     * controls screen declares.
     */
    override val arguments get() = startRoute.arguments

    /**
     * The getter builds a new list on each access, and the start destination is one of its
     * entries.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            FlexDeviceChargeHistoryScreenDestination,
            FlexDeviceChargingProblemsScreenDestination,
            FlexDeviceControlsScreenDestination,
        )

    override fun toString(): String = "GarmeBexNavGraph"

    /**
     * Same joining as `route`, but with filled-in args: a start route "a/b?id=7" with base "a/b"
     * becomes "fentania/flex_controls?id=7".
     */
    override fun invoke(navArgs: FlexDeviceControlsScreenNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    /**
     * Both argsFrom overloads decode through the start route, so a bundle or saved state written
     * for the controls screen reads the same when it is reached through the graph.
     */
    override fun argsFrom(bundle: Bundle?): FlexDeviceControlsScreenNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): FlexDeviceControlsScreenNavArgs =
        startRoute.argsFrom(savedStateHandle)
}
