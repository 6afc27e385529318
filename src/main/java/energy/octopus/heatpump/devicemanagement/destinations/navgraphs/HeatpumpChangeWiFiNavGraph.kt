package energy.octopus.heatpump.devicemanagement.destinations.navgraphs

import app.heatpump.destinations.ChangeWiFiDestination

import androidx.annotation.Keep

import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

@Keep
object HeatpumpChangeWiFiNavGraph : rc.a_2(),
    i_2 {

    override val startRoute: q_2<Unit> get() = ChangeWiFiDestination

    override val defaultTransitions: b_2.a_2? get() = null

    override val destinations: List<n_2<*>> get() = listOf(ChangeWiFiDestination)

    /**
     * Fixed route with no argument segments; its "heatpumpdevicemanagement/" prefix matches
     * OEHeatpumpOnboardingGraph's baseRoute.
     */
    override val route: String = "heatpumpdevicemanagement/heatpump_change_wi_fi"

    override fun toString(): String = "HeatpumpChangeWiFiNavGraph"

}
