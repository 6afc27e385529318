/*
 * Declares the navigation destination for the heatpump performance screen. Its route takes one
 * mandatory path argument holding a serialized HeatpumpController. buildRoute and invoke encode a
 * controller into that path segment, and arguments registers the same nav type for the placeholder
 * so the library can decode it again. Both argsFrom overloads rebuild the nav args from a Bundle
 * or a SavedStateHandle, and Content hands the decoded controller plus a HeatpumpNavigator to the
 * screen.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import heatpump.HeatpumpController
import app.heatpump.HeatpumpPerformanceScreen
import app.heatpump.navigation.HeatpumpNavigator
import app.navigation.serializers.SerializedChargeNavTypeHolder
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object HeatpumpPerformanceScreenDestination : BaseRoute(), TypedDestinationSpec<HeatpumpPerformanceScreenDestinationNavArgs> {

    override val baseRoute: String = "flapjack/heatpump_performance_screen"

    /**
     * The {heatpump} placeholder name must match the key used in arguments and in both argsFrom
     * lookups, or the value cannot be found.
     */
    override val route: String = "$baseRoute/{heatpump}"

    fun buildRoute(
        heatpump: HeatpumpController
    ): Direction = Direction(
        "$baseRoute/${SerializedChargeNavTypeHolder.getInstance().serializeValue(heatpump)}"
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("heatpump", heatpumpArgument())
        )

    /**
     * Only the type is set, so the argument is neither nullable nor defaulted, which is why both
     * argsFrom overloads treat a missing value as an error.
     */
    private fun heatpumpArgument(): (NavArgumentBuilder.() -> Unit) = {
        type = SerializedChargeNavTypeHolder.getInstance()
    }

    @Composable
    override fun DestinationScope<HeatpumpPerformanceScreenDestinationNavArgs>.Content() {
        // Looks up the navigator in the destination's dependencies
        val navigator = buildDependencies().require<HeatpumpNavigator>(false)
        val (heatpump) = this.navArgs

        HeatpumpPerformanceScreen(navigator = navigator, heatpump = heatpump)
    }

    override fun argsFrom(bundle: Bundle?): HeatpumpPerformanceScreenDestinationNavArgs {
        val heatpump = SerializedChargeNavTypeHolder.getInstance().safeGet(bundle, "heatpump")
            ?: throw RuntimeException("'heatpump' argument is mandatory, but was not present!")
        return HeatpumpPerformanceScreenDestinationNavArgs(heatpump)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): HeatpumpPerformanceScreenDestinationNavArgs {
        val heatpump = SerializedChargeNavTypeHolder.getInstance().get(savedStateHandle, "heatpump")
            ?: throw RuntimeException("'heatpump' argument is mandatory, but was not present!")
        return HeatpumpPerformanceScreenDestinationNavArgs(heatpump)
    }

    /**
     * Turns typed nav args back into a Direction, so callers holding the args get the same route
     * string that buildRoute produces.
     */
    override fun invoke(navArgs: HeatpumpPerformanceScreenDestinationNavArgs): Direction =
        buildRoute(navArgs.heatpump)

    override fun toString(): String = "HeatpumpPerformanceScreenDestination"
}
