package mobile.kraken.notifications.android.navgraphs

import androidx.annotation.Keep
import notifications.destinations.NotificationSettingsScreenDestination
import rc.a_2
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

@Keep
object NotificationsGraph : a_2(), i_2 {
    /**
     * Unit start route: the graph has no arguments and its route is a fixed string.
     */
    override val startRoute: q_2<Unit> = NotificationSettingsScreenDestination
    override val route: String = "notifications/notifications"
    override val defaultTransitions: b_2.a_2? = null

    override val destinations: List<n_2<*>> get() = listOf(NotificationSettingsScreenDestination)

    override fun toString(): String = "NotificationsGraph"
}
