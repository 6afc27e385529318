package mobile.kraken.dashboard.android.destinations.navgraphs

import androidx.annotation.Keep
import destinations.DashboardScreenDestination
import rc.a_2
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

@Keep
object DashboardGraph : a_2(), i_2 {
  override val defaultTransitions: b_2.a_2? =
    null

  override val route: String =
    "dashboard/dashboard"

  override val startRoute: q_2<Unit> =
    DashboardScreenDestination

  /**
   * A new single-item list is built on each read.
   */
  override val destinations: List<n_2<*>>
    get() = listOf(DashboardScreenDestination)

  override fun toString(): String = "DashboardGraph"
}
