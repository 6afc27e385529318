/*
 * Describes a single-destination navigation graph around CadSettingsDestination. Everything
 * argument-related is delegated to that destination. The graph only changes the prefix of routes
 * from the destination's base route to "o_e_c_a_d_settings", both for the route pattern and for
 * the concrete Direction built by invoke. The same CadSettingsNavArgs type is both the graph's and
 * its start screen's argument type.
 */
package energy.octopus.prirelin.cad.devicemanagement.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.CadSettingsDestination
import unnamed.CadSettingsNavArgs
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.BaseRoute

object OBROVELSettingsGraph : BaseRoute(), TypedNavGraphSpec<CadSettingsNavArgs, CadSettingsNavArgs> {
    override val startRoute: TypedDestinationSpec<CadSettingsNavArgs>
        get() = CadSettingsDestination
    override val baseRoute: String
        get() = "o_e_c_a_d_settings"

    // Graph base route followed by the start route's part after its own base route
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Same named arguments as the start destination, so the graph route pattern and its argument
     * list stay consistent.
     */
    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            CadSettingsDestination,
        )
    /**
     * Null means the graph declares no animated default style of its own.
     */
    override val defaultTransitions: DestinationStyle.Animated?
        get() = null

    /**
     * For example, a start route "settings?id=3" with base route "settings" becomes
     * "o_e_c_a_d_settings?id=3".
     */
    override fun invoke(navArgs: CadSettingsNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): CadSettingsNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): CadSettingsNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "OBROVELSettingsGraph"
}
