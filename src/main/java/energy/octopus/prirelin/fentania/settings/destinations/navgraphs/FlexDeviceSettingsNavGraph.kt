/*
 * Describes a navigation graph whose only destination is the settings screen, which is also its
 * start destination. The graph takes its arguments and argument parsing from that screen. It
 * builds its own routes by putting its base route in place of the screen's base route, so the
 * graph and the screen share the same argument part.
 */
package energy.octopus.prirelin.fentania.settings.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.FlexDeviceSettingsNavArgs
import unnamed.FlexDeviceSettingsScreenDestination
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.BaseRoute

object FlexDeviceSettingsNavGraph : BaseRoute(), TypedNavGraphSpec<FlexDeviceSettingsNavArgs, FlexDeviceSettingsNavArgs> {
    override val defaultTransitions: DestinationStyle.Animated? = null
    override val startRoute: TypedDestinationSpec<FlexDeviceSettingsNavArgs> = FlexDeviceSettingsScreenDestination
    override val baseRoute: String = "flex_device_settings"
    /**
     * Keeps only what the start route adds after its own base route. For example, a start route
     * "screen/{id}" with base "screen" gives "flex_device_settings/{id}".
     */
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(FlexDeviceSettingsScreenDestination)
    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments

    override fun argsFrom(savedStateHandle: SavedStateHandle): FlexDeviceSettingsNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun argsFrom(bundle: Bundle?): FlexDeviceSettingsNavArgs = startRoute.argsFrom(bundle)

    /**
     * Lets the start destination fill in navArgs first, then swaps that destination's base route
     * for the graph's.
     */
    override operator fun invoke(navArgs: FlexDeviceSettingsNavArgs): Direction = Direction(
        baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute)
    )

    override fun toString(): String = "FlexDeviceSettingsNavGraph"
}
