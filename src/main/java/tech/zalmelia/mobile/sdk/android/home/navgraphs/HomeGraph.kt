/*
 * Defines a navigation graph whose start, and only, destination is HomeDestination. Its arguments
 * and argument parsing from a SavedStateHandle or a Bundle are passed straight through to that
 * destination. Routes are built by swapping the destination's base route for "home/home" and
 * keeping its argument suffix, so the graph and its start share one argument layout.
 */
package tech.zalmelia.mobile.sdk.android.home.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.AbstractRoute
import unnamed.HomeDestination
import unnamed.HomeNavArgs
import unnamed.NamedArgument
import unnamed.RouteDirection
import unnamed.TransitionStyle
import unnamed.TypedDestination
import unnamed.TypedNavGraph
import unnamed.directionOf

object HomeGraph : AbstractRoute(), TypedNavGraph<HomeNavArgs, HomeNavArgs> {
    override val defaultTransitions: TransitionStyle.Animated? = null

    override val startRoute: TypedDestination<HomeNavArgs> = HomeDestination

    override val baseRoute: String = "home/home"

    // The graph route is its own base route followed by the start route's argument part
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override fun argsFrom(savedStateHandle: SavedStateHandle): HomeNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override val arguments: List<NamedArgument>
        get() = startRoute.arguments

    override val destinations: List<TypedDestination<*>>
        get() = listOf(HomeDestination)

    /**
     * For example, if the destination's direction is its base route plus "?id=5", the prefix is
     * stripped to "?id=5" and the result is "home/home?id=5".
     */
    override fun invoke(navArgs: HomeNavArgs): RouteDirection =
        directionOf(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun toString(): String = "HomeGraph"

    override fun argsFrom(bundle: Bundle?): HomeNavArgs =
        startRoute.argsFrom(bundle)
}
