/*
 * Declares a navigation graph with no arguments whose only member, the Daikin heat pump controls
 * screen destination, is also where the graph starts.
 */
package mobile.kraken.fentania.heatpumps.destinations.navgraphs

import androidx.annotation.Keep
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import fentania.heatpump.destinations.DaikinHeatPumpControlsScreenDestination

@Keep
public data object DaikinHeatPumpControlsNavGraph : BaseRoute(), DirectionNavGraphSpec {
    /**
     * This graph takes no arguments, so this fixed string is the complete route used to navigate
     * to it.
     */
    override val route: String = "smartflexheatpump/daikin_heat_pump_controls"
    override val defaultTransitions: DestinationStyle.Animated? = null
    /**
     * Declared with get(), so a new one-element list is built on every read.
     */
    override val destinations get() = listOf<TypedDestinationSpec<*>>(DaikinHeatPumpControlsScreenDestination)
    override val startRoute: TypedRoute<Unit> = DaikinHeatPumpControlsScreenDestination
}
