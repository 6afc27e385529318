package mobile.kraken.android.home.navgraphs

import Nl.s_2
import app.nav.home.HomeScreenDestination
import app.nav.home.HomeScreenDestinationNavArgs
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
object HomeGraph : a_2(), o_2<HomeScreenDestinationNavArgs, HomeScreenDestinationNavArgs> {

    override val baseRoute = "home/home"

    override val startRoute: n_2<HomeScreenDestinationNavArgs> = HomeScreenDestination
    override val defaultTransitions: b_2.a_2? = null
    /**
     * Must stay below baseRoute and startRoute: object properties initialize in declaration order,
     * so moving it up would read them before they are set.
     */
    override val route = baseRoute + s_2.H0(startRoute.route, startRoute.baseRoute)

    override val arguments get() = startRoute.arguments

    override fun toString() = "HomeGraph"

    /**
     * Unlike route, this uses startRoute(navArgs).route, so the result depends on navArgs.
     */
    override operator fun invoke(navArgs: HomeScreenDestinationNavArgs): e_2 {
        return h_2.a(baseRoute + s_2.H0(startRoute(navArgs).route, startRoute.baseRoute))
    }

    override val destinations: List<n_2<*>> get() = listOf(HomeScreenDestination)

    /**
     * Graph and start destination share one args type.
     */
    override fun argsFrom(bundle: Bundle?): HomeScreenDestinationNavArgs {
        return startRoute.argsFrom(bundle)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): HomeScreenDestinationNavArgs {
        return startRoute.argsFrom(savedStateHandle)
    }
}
