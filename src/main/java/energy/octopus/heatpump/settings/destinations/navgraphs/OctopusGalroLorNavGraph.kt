package energy.octopus.heatpump.settings.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import galrolor.GalroLorNavArgs
import galrolor.GalroLorScreenDestination
import rc.a_2
import rc.b_2
import rc.h_2
import rc.n_2
import rc.o_2

/**
 * Kept so code shrinking cannot strip or rename this object. The graph has one destination, which
 * is also its start.
 */
@Keep
object OctopusGalroLorNavGraph : a_2(), o_2<GalroLorNavArgs, GalroLorNavArgs> {
    override val defaultTransitions: b_2.a_2? = null
    override val startRoute: n_2<GalroLorNavArgs> = GalroLorScreenDestination
    override val baseRoute: String = "galrolor/octopus_heatpump_settings"

    // The graph route is its base route followed by the start destination's argument part.
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Only the argument part of the start destination's built route is kept, under this graph's
     * base route. For example, "x/screen?id=7" with start base "x/screen" gives
     * "galrolor/octopus_heatpump_settings?id=7". If the prefix does not match,
     * removePrefix leaves the whole route attached.
     */
    override fun invoke(navArgs: GalroLorNavArgs): rc.e_2 {
        return h_2.a(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))
    }

    /**
     * The graph takes exactly the start destination's arguments, so both argsFrom overloads hand
     * parsing to it, including a null bundle.
     */
    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = startRoute.arguments

    override val destinations: List<n_2<*>>
        get() = listOf(GalroLorScreenDestination)

    override fun argsFrom(bundle: Bundle?): GalroLorNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): GalroLorNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "OctopusGalroLorNavGraph"
}
