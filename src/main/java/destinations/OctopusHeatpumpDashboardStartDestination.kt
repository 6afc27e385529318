package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.heatpump.navigation.HeatpumpNavigator
import app.navigation.serializers.SerializedChargeNavTypeHolder
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import heatpump.HeatpumpController
import heatpump.controls.screens.DashboardScreen

/**
 * The heat pump dashboard graph's arguments: those of its start, the dashboard of [heatpump].
 */
data class OctopusHeatpumpDashboardNavArgs(
    val heatpump: HeatpumpController,
)

/**
 * The heat pump dashboard graph's start: the dashboard screen of one heat pump controller, which
 * travels as the route's one path segment.
 */
object OctopusHeatpumpDashboardStartDestination : BaseRoute(), TypedDestinationSpec<OctopusHeatpumpDashboardNavArgs> {

    override val baseRoute: String = "flapjack/heatpump_dashboard_screen"

    override val route: String = "$baseRoute/{heatpump}"

    /**
     * Encoded with the same SerializedChargeNavTypeHolder that the argument declares as its type,
     * so argsFrom can read the segment back.
     */
    fun buildRoute(
        heatpump: HeatpumpController
    ): Direction = Direction(
        "$baseRoute/${SerializedChargeNavTypeHolder.getInstance().serializeValue(heatpump)}"
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("heatpump") { type = SerializedChargeNavTypeHolder.getInstance() }
        )

    @Composable
    override fun DestinationScope<OctopusHeatpumpDashboardNavArgs>.Content() {
        val navigator = buildDependencies().require<HeatpumpNavigator>(false)
        val (heatpump) = this.navArgs

        DashboardScreen(navigator = navigator, heatpump = heatpump)
    }

    /**
     * Throws RuntimeException when the key is absent or its value comes back null.
     */
    override fun argsFrom(bundle: Bundle?): OctopusHeatpumpDashboardNavArgs {
        val heatpump = SerializedChargeNavTypeHolder.getInstance().safeGet(bundle, "heatpump")
            ?: throw RuntimeException("'heatpump' argument is mandatory, but was not present!")
        return OctopusHeatpumpDashboardNavArgs(heatpump)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): OctopusHeatpumpDashboardNavArgs {
        val heatpump = SerializedChargeNavTypeHolder.getInstance().get(savedStateHandle, "heatpump")
            ?: throw RuntimeException("'heatpump' argument is mandatory, but was not present!")
        return OctopusHeatpumpDashboardNavArgs(heatpump)
    }

    override fun invoke(navArgs: OctopusHeatpumpDashboardNavArgs): Direction =
        buildRoute(navArgs.heatpump)

    override fun toString(): String = "OctopusHeatpumpDashboardStartDestination"
}
