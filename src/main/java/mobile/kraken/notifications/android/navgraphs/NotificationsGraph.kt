/*
 * Declares an argument-free navigation graph under a fixed route, whose start and only destination
 * is NotificationSettingsScreenDestination, with no graph-level default transitions.
 */
package mobile.kraken.notifications.android.navgraphs

import androidx.annotation.Keep
import notifications.destinations.NotificationSettingsScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object NotificationsGraph : BaseRoute(), DirectionNavGraphSpec {
    override val startRoute: TypedRoute<Unit> = NotificationSettingsScreenDestination
    override val route: String = "notifications/notifications"
    override val defaultTransitions: DestinationStyle.Animated? = null

    /**
     * A getter, so a new single-item list is built on every access.
     */
    override val destinations: List<TypedDestinationSpec<*>> get() = listOf(NotificationSettingsScreenDestination)

    /**
     * Returns a fixed name rather than the default object description.
     */
    override fun toString(): String = "NotificationsGraph"
}
