/*
 * Defines the meter reading navigation graph, which opens on MeterReadingScreenDestination and
 * also contains MeterSelectionScreenDestination. Its MeterReadingScreenDestinationNavArgs are
 * declared, parsed and turned into routes by delegating to the start screen. Only the screen's
 * base route is replaced with "meterreading/meter_reading", so entering the graph needs the start
 * screen's arguments.
 */
package mobile.kraken.meterreading.android.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import meterreading.destinations.MeterReadingScreenDestination
import meterreading.destinations.MeterReadingScreenDestinationNavArgs
import meterreading.destinations.MeterSelectionScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
public object MeterReadingGraph : BaseRoute(), TypedNavGraphSpec<MeterReadingScreenDestinationNavArgs,
    MeterReadingScreenDestinationNavArgs> {
    /**
     * Every argument-related member below reads this value, so changing the start screen changes
     * the graph's arguments too.
     */
    override val startRoute: TypedDestinationSpec<MeterReadingScreenDestinationNavArgs> =
            MeterReadingScreenDestination

    override val baseRoute: String = "meterreading/meter_reading"

    // Graph route is the base route followed by the start destination's argument part
	override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = startRoute.arguments

    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
	        MeterReadingScreenDestination,
	        MeterSelectionScreenDestination
	)

    override val defaultTransitions: DestinationStyle.Animated? = null

    /**
     * Both argsFrom overloads parse with the start screen's own logic, whether the arguments
     * arrive in a Bundle or a SavedStateHandle.
     */
    override fun argsFrom(bundle: Bundle?): MeterReadingScreenDestinationNavArgs =
            startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): MeterReadingScreenDestinationNavArgs =
            startRoute.argsFrom(savedStateHandle)

    /**
     * Applies the same prefix swap as route, but to the filled-in route. For example,
     * "meter_reading_screen/42" with base "meter_reading_screen" yields
     * "meterreading/meter_reading/42".
     */
    public override operator fun invoke(navArgs: MeterReadingScreenDestinationNavArgs): Direction =
            Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun toString(): String = "MeterReadingGraph"
}
