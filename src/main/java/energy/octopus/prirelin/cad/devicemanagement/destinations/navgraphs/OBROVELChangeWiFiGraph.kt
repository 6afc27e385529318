/*
 * Describes a navigation graph whose only destination, CadChangeWiFiDestination, is also its
 * start. Its route, argument list and both argument parsers all come from that destination, with
 * the graph's base route put in place of the destination's own. Navigating to the graph with
 * CadChangeWiFiNavArgs therefore opens the Wi-Fi screen with those same args.
 */
package energy.octopus.prirelin.cad.devicemanagement.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.CadChangeWiFiDestination
import unnamed.CadChangeWiFiNavArgs
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.BaseRoute

object OBROVELChangeWiFiGraph : BaseRoute(), TypedNavGraphSpec<CadChangeWiFiNavArgs, CadChangeWiFiNavArgs> {
    override val startRoute: TypedDestinationSpec<CadChangeWiFiNavArgs>
        get() = CadChangeWiFiDestination
    override val baseRoute: String
        get() = "o_e_c_a_d_change_wi_fi"

    // Graph base route followed by the start route's part after its own base route
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Read from the start destination on each access, unlike route, which is computed once when
     * the object is first used.
     */
    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            CadChangeWiFiDestination,
        )
    override val defaultTransitions: DestinationStyle.Animated?
        get() = null

    /**
     * Builds the start destination's concrete route for these args, then swaps its prefix. For
     * example, "start/7" with base route "start" becomes "o_e_c_a_d_change_wi_fi/7".
     */
    override fun invoke(navArgs: CadChangeWiFiNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): CadChangeWiFiNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): CadChangeWiFiNavArgs =
        startRoute.argsFrom(savedStateHandle)

    /**
     * Returns the plain object name in place of Kotlin's default class-and-hash string.
     */
    override fun toString(): String = "OBROVELChangeWiFiGraph"
}
