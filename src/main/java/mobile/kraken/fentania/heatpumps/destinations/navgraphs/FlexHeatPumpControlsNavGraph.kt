package mobile.kraken.fentania.heatpumps.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import rc.a_2
import rc.b_2
import rc.e_2
import rc.h_2
import rc.n_2
import rc.o_2
import fentania.heatpump.destinations.BillingSummary
import fentania.heatpump.destinations.FlexHeatPumpControlsScreenDestination
import fentania.heatpump.destinations.FlexHeatPumpSchedulesScreenDestination

@Keep
public data object FlexHeatPumpControlsNavGraph : a_2(), o_2<BillingSummary, BillingSummary> {
    override val arguments get() = startRoute.arguments
    override val baseRoute: String = "smartflexheatpump/flex_heat_pump_controls"
    override val defaultTransitions: b_2.a_2? = null
    override val destinations get() = listOf<n_2<*>>(FlexHeatPumpControlsScreenDestination, FlexHeatPumpSchedulesScreenDestination)
    /**
     * This must stay declared before route, which reads it while the object initializes. Moved
     * below, it would still be null at that point.
     */
    override val startRoute: n_2<BillingSummary> = FlexHeatPumpControlsScreenDestination

    // The graph's route is its own base route followed by the start destination's argument part
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * This reuses the start destination's encoded arguments under this graph's base route. If that
     * route lacks its own base prefix, it is appended whole.
     */
    override fun invoke(navArgs: BillingSummary): e_2 =
        h_2.a(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): BillingSummary = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): BillingSummary = startRoute.argsFrom(savedStateHandle)
}
