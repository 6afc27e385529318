/*
 * Declares the dashboard navigation graph for the Compose Destinations library. It is a one-screen
 * graph that starts at the dashboard screen destination and sets no default transition animations.
 */
package mobile.kraken.dashboard.android.destinations.navgraphs

import androidx.annotation.Keep
import destinations.DashboardScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object DashboardGraph : BaseRoute(), DirectionNavGraphSpec {
  override val defaultTransitions: DestinationStyle.Animated? =
    null

  override val route: String =
    "dashboard/dashboard"

  override val startRoute: TypedRoute<Unit> =
    DashboardScreenDestination

  /**
   * Builds a new list on each read, holding the same destination used as the start route.
   */
  override val destinations: List<TypedDestinationSpec<*>>
    get() = listOf(DashboardScreenDestination)

  override fun toString(): String = "DashboardGraph"
}
