/*
 * Defines a navigation graph for the Compose Destinations library with one destination,
 * HomeScreenDestination, which is also its start and supplies the graph's navigation arguments.
 * Routes and directions reuse the start screen's route with its base prefix swapped for the
 * graph's own. Reading arguments from a Bundle or SavedStateHandle is handed to that screen, so
 * the graph and the screen always parse arguments the same way.
 */
package mobile.kraken.android.home.navgraphs

import app.nav.home.HomeScreenDestination
import app.nav.home.HomeScreenDestinationNavArgs
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
object HomeGraph : BaseRoute(), TypedNavGraphSpec<HomeScreenDestinationNavArgs, HomeScreenDestinationNavArgs> {

    override val baseRoute = "home/home"

    override val startRoute: TypedDestinationSpec<HomeScreenDestinationNavArgs> = HomeScreenDestination
    override val defaultTransitions: DestinationStyle.Animated? = null
    /**
     * This keeps only the start screen's argument suffix. For example, a start route "x/{id}" with
     * base "x" becomes "home/home/{id}".
     */
    override val route = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments get() = startRoute.arguments

    override fun toString() = "HomeGraph"

    override operator fun invoke(navArgs: HomeScreenDestinationNavArgs): Direction {
        // The screen builds the filled-in route, then its base is replaced by "home/home", so the
        // resulting Direction opens the graph and not the bare screen.
        return Direction(baseRoute + startRoute(navArgs).route.removePrefix(startRoute.baseRoute))
    }

    override val destinations: List<TypedDestinationSpec<*>> get() = listOf(HomeScreenDestination)

    override fun argsFrom(bundle: Bundle?): HomeScreenDestinationNavArgs {
        return startRoute.argsFrom(bundle)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): HomeScreenDestinationNavArgs {
        return startRoute.argsFrom(savedStateHandle)
    }
}
