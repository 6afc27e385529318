package mobile.kraken.fentania.heatpumps.destinations.navgraphs

import androidx.annotation.Keep
import rc.a_2
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2
import fentania.heatpump.destinations.DaikinHeatPumpControlsScreenDestination

@Keep
public data object DaikinHeatPumpControlsNavGraph : a_2(), i_2 {
    override val route: String = "smartflexheatpump/daikin_heat_pump_controls"
    override val defaultTransitions: b_2.a_2? = null
    override val destinations get() = listOf<n_2<*>>(DaikinHeatPumpControlsScreenDestination)
    /**
     * The start destination takes Unit, so this route is a fixed string with no argument part.
     */
    override val startRoute: q_2<Unit> = DaikinHeatPumpControlsScreenDestination
}
