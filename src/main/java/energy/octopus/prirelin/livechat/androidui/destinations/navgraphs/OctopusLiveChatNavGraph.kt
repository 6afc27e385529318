/*
 * Describes the nested live-chat graph, whose arguments are LiveChatArgs and whose destinations
 * are LiveChatStartRoute and LiveChatRoute. Parsing from a Bundle or SavedStateHandle, the
 * declared arguments and the route text come from the start route. Back-stack-entry parsing,
 * requireGraphArgs, deep links and nested graphs use the NestedNavGraph defaults. Callers navigate
 * by calling invoke with LiveChatArgs, and argsFrom and requireGraphArgs read graph arguments back
 * out of saved state or a back-stack entry.
 */
package energy.octopus.prirelin.livechat.androidui.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.BaseNavGraph
import unnamed.LiveChatArgs
import unnamed.LiveChatRoute
import unnamed.LiveChatStartRoute
import unnamed.NavArgument
import unnamed.NavBackStackEntry
import unnamed.NavDeepLink
import unnamed.NavGraphRoute
import unnamed.NavTransitions
import unnamed.NestedNavGraph
import unnamed.Route
import unnamed.joinRoutes
import unnamed.navGraphRoute

object OctopusLiveChatNavGraph : BaseNavGraph(), NestedNavGraph<LiveChatArgs, LiveChatArgs> {
    override val defaultTransitions: NavTransitions?
        get() = null

    /**
     * Both type parameters of NestedNavGraph are LiveChatArgs, so the start route's argument type
     * is also the graph's and argsFrom needs no conversion.
     */
    override val startRoute: Route<LiveChatArgs>
        get() = LiveChatStartRoute

    override fun argsFrom(savedStateHandle: SavedStateHandle): LiveChatArgs {
        return startRoute.argsFrom(savedStateHandle)
    }

    override val arguments: List<NavArgument>
        get() = startRoute.arguments

    override val deepLinks: List<NavDeepLink>
        get() = super<NestedNavGraph>.deepLinks

    override val destinations: List<Route<*>>
        get() = listOf(LiveChatRoute, LiveChatStartRoute)

    override val nestedNavGraphs: List<NestedNavGraph<*, *>>
        get() = super<NestedNavGraph>.nestedNavGraphs
    override val baseRoute: String
        get() = "octopus_live_chat"

    override val route: String
        get() = baseRoute + joinRoutes(startRoute.route, startRoute.baseRoute)

    /**
     * Replaces startRoute.route with the route that startRoute builds from navArgs, keeping
     * baseRoute first as route does, then wraps the result with navGraphRoute.
     */
    override operator fun invoke(navArgs: LiveChatArgs): NavGraphRoute {
        return navGraphRoute(
            baseRoute + joinRoutes(
                startRoute(navArgs).route,
                startRoute.baseRoute
            )
        )
    }

    override fun requireGraphArgs(navBackStackEntry: NavBackStackEntry): LiveChatArgs {
        return super<NestedNavGraph>.requireGraphArgs(navBackStackEntry)
    }

    override fun toString(): String {
        return "OctopusLiveChatNavGraph"
    }

    override fun requireGraphArgs(bundle: Bundle): LiveChatArgs {
        return super<NestedNavGraph>.requireGraphArgs(bundle)
    }

    override fun requireGraphArgs(savedStateHandle: SavedStateHandle): LiveChatArgs {
        return super<NestedNavGraph>.requireGraphArgs(savedStateHandle)
    }

    override fun argsFrom(bundle: Bundle): LiveChatArgs {
        return startRoute.argsFrom(bundle)
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): LiveChatArgs {
        return super<NestedNavGraph>.argsFrom(navBackStackEntry)
    }
}
