/*
 * Declares a navigation graph that takes no arguments and whose one screen,
 * NotificationsDestination, is also its start route.
 */
package tech.zalmelia.mobile.sdk.notifications.android.navgraphs

import unnamed.NavGraphBase
import unnamed.NavRoute
import unnamed.NavTransitions
import unnamed.NoArgsNavGraph
import unnamed.NotificationsDestination
import unnamed.ScreenDestination

object NotificationsGraph : NavGraphBase(),
    NoArgsNavGraph {
    override val startRoute: NavRoute<Unit> = NotificationsDestination

    /**
     * This is a fixed string, while the payment graphs build their route from their start
     * destination's route.
     */
    override val route: String = "notifications/notifications"

    override val defaultTransitions: NavTransitions.Style? = null

    override fun toString() = "NotificationsGraph"

    override val destinations: List<ScreenDestination<*>>
        get() = listOf(NotificationsDestination)
}
