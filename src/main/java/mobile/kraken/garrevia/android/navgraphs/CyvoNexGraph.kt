/*
 * Defines a navigation graph for the Compose Destinations library that holds only
 * CyvoNexDestination, which is also its start and the source of its typed navigation arguments.
 * The graph's route and each Direction are built from that screen's route, with the screen's base
 * swapped for "garrevia/backend_screen". Argument parsing from a Bundle or SavedStateHandle is
 * delegated to the screen.
 */
package mobile.kraken.garrevia.android.navgraphs

import garrevia.destinations.CyvoNexDestination
import garrevia.destinations.CyvoNexDestinationNavArgs
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
object CyvoNexGraph : BaseRoute(), TypedNavGraphSpec<CyvoNexDestinationNavArgs, CyvoNexDestinationNavArgs> {

    override val baseRoute = "garrevia/backend_screen"

    override val startRoute: TypedDestinationSpec<CyvoNexDestinationNavArgs> = CyvoNexDestination
    override val defaultTransitions: DestinationStyle.Animated? = null
    /**
     * This keeps the start screen's argument suffix. For example, a start route "x/{id}" with base
     * "x" becomes "garrevia/backend_screen/{id}".
     */
    override val route = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments get() = startRoute.arguments

    override fun toString() = "CyvoNexGraph"

    override operator fun invoke(navArgs: CyvoNexDestinationNavArgs): Direction {
        // The filled-in screen route gets the graph's base, so navigation lands on the graph.
        return Direction(baseRoute + startRoute(navArgs).route.removePrefix(startRoute.baseRoute))
    }

    override val destinations: List<TypedDestinationSpec<*>> get() = listOf(CyvoNexDestination)

    override fun argsFrom(bundle: Bundle?): CyvoNexDestinationNavArgs {
        return startRoute.argsFrom(bundle)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): CyvoNexDestinationNavArgs {
        return startRoute.argsFrom(savedStateHandle)
    }
}
