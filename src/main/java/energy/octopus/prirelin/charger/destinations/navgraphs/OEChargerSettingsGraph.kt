/*
 * Describes the charger settings navigation graph, which registers six destinations and enters
 * through ChargerSettingsStartDestination. Only the start destination shapes the graph: its
 * arguments become the graph's arguments, and its parsers read ChargerSettingsNavArgs. Its route,
 * with the base route replaced by "o_e_charger_settings", becomes both the stored route pattern
 * and the Direction from invoke. The five numbered sub-destinations only join the graph through
 * the destinations list.
 */
package energy.octopus.prirelin.charger.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.ChargerSettingsFifthSubDestination
import unnamed.ChargerSettingsFirstSubDestination
import unnamed.ChargerSettingsFourthSubDestination
import unnamed.ChargerSettingsNavArgs
import unnamed.ChargerSettingsSecondSubDestination
import unnamed.ChargerSettingsStartDestination
import unnamed.ChargerSettingsThirdSubDestination
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.BaseRoute

object OEChargerSettingsGraph : BaseRoute(), TypedNavGraphSpec<ChargerSettingsNavArgs, ChargerSettingsNavArgs> {
    override val startRoute: TypedDestinationSpec<ChargerSettingsNavArgs>
        get() = ChargerSettingsStartDestination
    override val baseRoute: String
        get() = "o_e_charger_settings"

    // Graph base route followed by the start route's part after its own base route
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Taken from the start destination alone; the sub-destinations' arguments do not enter the
     * graph's argument list.
     */
    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments
    /**
     * All six screens are registered here. The start destination is listed last, after the five
     * sub-destinations.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            ChargerSettingsFirstSubDestination,
            ChargerSettingsSecondSubDestination,
            ChargerSettingsThirdSubDestination,
            ChargerSettingsFourthSubDestination,
            ChargerSettingsFifthSubDestination,
            ChargerSettingsStartDestination,
        )
    override val defaultTransitions: DestinationStyle.Animated?
        get() = null

    /**
     * For example, a start route "cs/9" with base route "cs" becomes "o_e_charger_settings/9". A
     * route lacking that prefix keeps its full text after the graph prefix.
     */
    override fun invoke(navArgs: ChargerSettingsNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): ChargerSettingsNavArgs = startRoute.argsFrom(bundle)

    /**
     * Restores the args through the start destination's parser, the same way as the Bundle
     * overload above.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ChargerSettingsNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "OEChargerSettingsGraph"
}
