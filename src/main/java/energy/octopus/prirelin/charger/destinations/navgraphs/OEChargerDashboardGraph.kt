/*
 * Describes a navigation graph holding the charger dashboard's two destinations, with
 * ChargerDashboardStartDestination as its entry. Routes are formed by stripping the start
 * destination's base route and prepending "o_e_charger_dashboard". The argument list and parsing
 * of ChargerDashboardNavArgs, from a Bundle or a SavedStateHandle, come straight from the start
 * destination. The secondary destination contributes nothing to the graph's route or arguments.
 */
package energy.octopus.prirelin.charger.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.ChargerDashboardNavArgs
import unnamed.ChargerDashboardSecondaryDestination
import unnamed.ChargerDashboardStartDestination
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.BaseRoute

object OEChargerDashboardGraph : BaseRoute(), TypedNavGraphSpec<ChargerDashboardNavArgs, ChargerDashboardNavArgs> {
    override val startRoute: TypedDestinationSpec<ChargerDashboardNavArgs>
        get() = ChargerDashboardStartDestination
    override val baseRoute: String
        get() = "o_e_charger_dashboard"

    // Graph base route followed by the start route's part after its own base route
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Evaluated on every access by reading the start destination, while route was fixed at object
     * initialisation.
     */
    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments
    /**
     * Lists both dashboard screens; only ChargerDashboardStartDestination drives route, arguments
     * and parsing.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            ChargerDashboardSecondaryDestination,
            ChargerDashboardStartDestination,
        )
    override val defaultTransitions: DestinationStyle.Animated?
        get() = null

    /**
     * Re-prefixes the start destination's concrete route. For example, "dash/5" with base route
     * "dash" becomes "o_e_charger_dashboard/5".
     */
    override fun invoke(navArgs: ChargerDashboardNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    /**
     * A null bundle is passed straight through to the start destination's parser, which decides
     * the result.
     */
    override fun argsFrom(bundle: Bundle?): ChargerDashboardNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): ChargerDashboardNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "OEChargerDashboardGraph"
}
