/*
 * Registers a navigation destination with no arguments that shows HeatPumpControlsScreen, passing
 * it a HeatPumpNavigator taken from the destination's dependencies. Because the route is a fixed
 * string and invoke returns the object itself, this object is also the Direction that callers
 * navigate with.
 */
package fentania.heatpump.destinations

import androidx.compose.runtime.Composable
import heatpump.ui.HeatPumpControlsScreen
import heatpump.ui.HeatPumpNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

public object DaikinHeatPumpControlsScreenDestination : BaseRoute(), DirectionDestinationSpec {

    /**
     * Equal to baseRoute because there are no placeholders to fill in.
     */
    public override val route: String = "smartflexheatpump/daikin_heat_pump_controls_screen"

    public override val baseRoute: String = "smartflexheatpump/daikin_heat_pump_controls_screen"

    @Composable
    public override fun DestinationScope<Unit>.Content() {
        // The navigator is taken from the destination's dependency container.
        HeatPumpControlsScreen(buildDependencies().require<HeatPumpNavigator>(false))
    }

    /**
     * This destination takes no arguments, so it is its own route.
     */
    public operator fun invoke(): Direction = this

    public override fun toString(): String = "DaikinHeatPumpControlsScreenDestination"
}
