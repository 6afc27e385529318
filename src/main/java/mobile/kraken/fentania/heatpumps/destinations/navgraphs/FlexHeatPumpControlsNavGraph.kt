/*
 * Declares a navigation graph typed by BillingSummary that starts at the Flex heat pump controls
 * screen and also holds the schedules screen. The graph does no argument work of its own. Argument
 * definitions, parsing from a Bundle or SavedStateHandle, and route building are all handed to the
 * start destination. Only that destination's base-route prefix is swapped for the graph's own.
 */
package mobile.kraken.fentania.heatpumps.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import fentania.heatpump.destinations.BillingSummary
import fentania.heatpump.destinations.FlexHeatPumpControlsScreenDestination
import fentania.heatpump.destinations.FlexHeatPumpSchedulesScreenDestination

@Keep
public data object FlexHeatPumpControlsNavGraph : BaseRoute(), TypedNavGraphSpec<BillingSummary, BillingSummary> {
    /**
     * Reads the arguments from startRoute, so the graph and its start screen always declare the
     * same arguments.
     */
    override val arguments get() = startRoute.arguments
    override val baseRoute: String = "smartflexheatpump/flex_heat_pump_controls"
    override val defaultTransitions: DestinationStyle.Animated? = null
    override val destinations get() = listOf<TypedDestinationSpec<*>>(FlexHeatPumpControlsScreenDestination, FlexHeatPumpSchedulesScreenDestination)
    override val startRoute: TypedDestinationSpec<BillingSummary> = FlexHeatPumpControlsScreenDestination

    // The graph's route is its own base route followed by the start destination's argument part
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Builds the start destination's concrete route for navArgs, strips its base route and
     * prepends the graph's. For example, a trailing argument part after the screen's base becomes
     * that same part after "smartflexheatpump/flex_heat_pump_controls".
     */
    override fun invoke(navArgs: BillingSummary): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): BillingSummary = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): BillingSummary = startRoute.argsFrom(savedStateHandle)
}
