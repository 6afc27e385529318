/*
 * Defines a navigation graph for the Compose Destinations library that groups three screens, with
 * SettingsScreenDestination as the start route. Navigating to the graph takes
 * SettingsScreenNavArgs. The route, the concrete direction, argument parsing and the argument list
 * all come from the start screen, with its base route swapped for "o_e_charger_settings".
 */
package energy.octopus.charger.destinations.navgraphs


import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle

import charger.navigation.ChangeWiFiScreenDestination
import charger.navigation.DeviceDetailsScreenDestination
import charger.navigation.SettingsScreenDestination
import charger.navigation.SettingsScreenNavArgs

import androidx.navigation.NamedNavArgument

import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
object OEChargerSettingsGraph : BaseRoute(),
    TypedNavGraphSpec<SettingsScreenNavArgs, SettingsScreenNavArgs> {

    override val startRoute: TypedDestinationSpec<SettingsScreenNavArgs> get() = SettingsScreenDestination

    override val defaultTransitions: DestinationStyle.Animated? get() = null

    /**
     * Only SettingsScreenDestination supplies arguments. ChangeWiFiScreenDestination and
     * DeviceDetailsScreenDestination belong to the graph but add nothing to its route or
     * arguments.
     */
    override val destinations: List<TypedDestinationSpec<*>> get() = listOf(
        ChangeWiFiScreenDestination, DeviceDetailsScreenDestination, SettingsScreenDestination
    )

    override val baseRoute = "o_e_charger_settings"

    override fun toString(): String =
        "OEChargerSettingsGraph"

    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Builds the path from the start screen's filled-in path for these args, with that screen's
     * base prefix replaced; for example, "settings_screen/5" would become
     * "o_e_charger_settings/5".
     */
    override operator fun invoke(navArgs: SettingsScreenNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): SettingsScreenNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): SettingsScreenNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override val arguments: List<NamedNavArgument> get() = startRoute.arguments

}
