package fentania.heatpump.destinations

import androidx.compose.runtime.Composable
import heatpump.ui.HeatPumpControlsScreen
import heatpump.ui.HeatPumpNavigator

public object DaikinHeatPumpControlsScreenDestination : rc.a_2(), rc.f_2 {

    /**
     * Same as baseRoute because this destination takes no path arguments, so nothing is appended
     * to it.
     */
    public override val route: String = "smartflexheatpump/daikin_heat_pump_controls_screen"

    public override val baseRoute: String = "smartflexheatpump/daikin_heat_pump_controls_screen"

    @Composable
    public override fun qc.b_2<Unit>.Content() {
        // The navigator is taken from the destination's dependency container.
        HeatPumpControlsScreen((c() as pc.c_2).f(HeatPumpNavigator::class, false) as HeatPumpNavigator)
    }

    /**
     * This destination takes no arguments, so it is its own route.
     */
    public operator fun invoke(): rc.e_2 = this

    public override fun toString(): String = "DaikinHeatPumpControlsScreenDestination"
}
