package mobile.kraken.garrevia.android.navgraphs

import Nl.s_2
import garrevia.destinations.CyvoNexDestination
import garrevia.destinations.CyvoNexDestinationNavArgs
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import rc.o_2
import rc.n_2
import rc.h_2
import rc.a_2
import rc.b_2
import rc.e_2

@Keep
object CyvoNexGraph : a_2(), o_2<CyvoNexDestinationNavArgs, CyvoNexDestinationNavArgs> {

    override val baseRoute = "garrevia/backend_screen"

    override val startRoute: n_2<CyvoNexDestinationNavArgs> = CyvoNexDestination
    override val defaultTransitions: b_2.a_2? = null
    /**
     * Kept below baseRoute and startRoute because object properties initialize top to bottom;
     * placed above them it would read them unset.
     */
    override val route = baseRoute + s_2.H0(startRoute.route, startRoute.baseRoute)

    override val arguments get() = startRoute.arguments

    override fun toString() = "CyvoNexGraph"

    /**
     * Recomputes the route from startRoute(navArgs) on every call rather than reusing the fixed
     * route.
     */
    override operator fun invoke(navArgs: CyvoNexDestinationNavArgs): e_2 {
        return h_2.a(baseRoute + s_2.H0(startRoute(navArgs).route, startRoute.baseRoute))
    }

    override val destinations: List<n_2<*>> get() = listOf(CyvoNexDestination)

    /**
     * Both argsFrom overloads just delegate to the start destination.
     */
    override fun argsFrom(bundle: Bundle?): CyvoNexDestinationNavArgs {
        return startRoute.argsFrom(bundle)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): CyvoNexDestinationNavArgs {
        return startRoute.argsFrom(savedStateHandle)
    }
}
