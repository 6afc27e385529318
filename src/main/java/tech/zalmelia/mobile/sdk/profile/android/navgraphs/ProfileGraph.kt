/*
 * Declares a singleton navigation graph under the route "profile/profile" with one destination,
 * ProfileScreen, which is also its start route. The start route is typed with Unit, so the graph
 * takes no arguments, and defaultTransitions is null.
 */
package tech.zalmelia.mobile.sdk.profile.android.navgraphs

import unnamed.BaseNavGraph
import unnamed.NavDestination
import unnamed.NavGraphBase
import unnamed.NavRoute
import unnamed.ProfileScreen
import unnamed.TransitionSet

object ProfileGraph : BaseNavGraph(), NavGraphBase {
    override val defaultTransitions: TransitionSet.Animated? = null

    override val route: String = "profile/profile"

    override val destinations: List<NavDestination<*>>
        get() = listOf(ProfileScreen)

    override val startRoute: NavRoute<Unit> = ProfileScreen

    override fun toString(): String = "ProfileGraph"
}
