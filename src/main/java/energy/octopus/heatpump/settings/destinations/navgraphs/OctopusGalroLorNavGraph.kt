package energy.octopus.heatpump.settings.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import galrolor.GalroLorNavArgs
import galrolor.GalroLorScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

/**
 * Kept so code shrinking cannot strip or rename this object. The graph has one destination, which
 * is also its start.
 */
@Keep
object OctopusGalroLorNavGraph : BaseRoute(), TypedNavGraphSpec<GalroLorNavArgs, GalroLorNavArgs> {
    override val defaultTransitions: DestinationStyle.Animated? = null
    override val startRoute: TypedDestinationSpec<GalroLorNavArgs> = GalroLorScreenDestination
    override val baseRoute: String = "galrolor/octopus_heatpump_settings"

    // The graph route is its base route followed by the start destination's argument part.
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Only the argument part of the start destination's built route is kept, under this graph's
     * base route. For example, "x/screen?id=7" with start base "x/screen" gives
     * "galrolor/octopus_heatpump_settings?id=7". If the prefix does not match,
     * removePrefix leaves the whole route attached.
     */
    override fun invoke(navArgs: GalroLorNavArgs): Direction {
        return Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))
    }

    /**
     * The graph takes exactly the start destination's arguments, so both argsFrom overloads hand
     * parsing to it, including a null bundle.
     */
    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = startRoute.arguments

    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(GalroLorScreenDestination)

    override fun argsFrom(bundle: Bundle?): GalroLorNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): GalroLorNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "OctopusGalroLorNavGraph"
}
