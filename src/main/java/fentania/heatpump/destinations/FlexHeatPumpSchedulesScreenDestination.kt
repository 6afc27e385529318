/*
 * Describes a navigation destination that passes five values to FlexHeatPumpSchedulesScreen:
 * account number and device id as plain strings, and a viewing mode, the current mode and a
 * temperature range, each through its own nav type. invoke serializes the values into path
 * segments in a fixed order, argsFrom parses them back from a Bundle or a SavedStateHandle by the
 * same names and types, and Content hands the parsed set to the screen along with a
 * HeatPumpNavigator. Adding, removing or reordering an argument means changing the route template,
 * the arguments list, both argsFrom overloads, invoke and the NavArgs class together.
 */
package fentania.heatpump.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navarg.ChildNavTypes
import app.navarg.ItemNavTypes
import app.navarg.RouteNavTypes
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone
import heatpump.ui.FlexHeatPumpSchedulesScreen
import heatpump.ui.HeatPumpNavigator
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object FlexHeatPumpSchedulesScreenDestination :
        BaseRoute(),
        TypedDestinationSpec<FlexHeatPumpSchedulesScreenDestinationNavArgs> {

    public override val baseRoute: String =
            "smartflexheatpump/flex_heat_pump_schedules_screen"

    /**
     * Five path placeholders in the same order in which invoke writes its segments; each name must
     * match its navArgument entry, since navigation fills arguments by placeholder name.
     */
    public override val route: String =
            """smartflexheatpump/flex_heat_pump_schedules_screen/{accountNumber}/{deviceId}/{viewHeatPumpMode}/{currentHeatPumpMode}/{temperatureRangeInCelsius}"""

    /**
     * Each entry pairs a placeholder with the nav type that parses its segment; these types must
     * match the ones used in argsFrom and invoke, or a value written one way is read another way.
     */
    public override val arguments: List<NamedNavArgument> = listOf(
        navArgument("accountNumber") {
          type = DestinationsStringNavType
        },
        navArgument("deviceId") {
          type = DestinationsStringNavType
        },
        navArgument("viewHeatPumpMode") {
          type = ChildNavTypes.navType
        },
        navArgument("currentHeatPumpMode") {
          type = RouteNavTypes.navType
        },
        navArgument("temperatureRangeInCelsius") {
          type = ItemNavTypes.navType
        },
    )

    @Composable
    public override fun DestinationScope<FlexHeatPumpSchedulesScreenDestinationNavArgs>.Content():
            Unit {
        // The navigator is taken from the destination's dependency container.
        val dependencies = buildDependencies()
        // Destructuring follows the component order of the NavArgs data class, which is its
        // constructor order; swapping two String properties there would silently swap account
        // number and device id here.
        val (accountNumber, deviceId, viewHeatPumpMode, currentHeatPumpMode, temperatureRangeInCelsius) = navArgs
        FlexHeatPumpSchedulesScreen(
            accountNumber,
            deviceId,
            viewHeatPumpMode,
            currentHeatPumpMode,
            temperatureRangeInCelsius,
            dependencies.require<HeatPumpNavigator>(false),
        )
    }

    public override fun argsFrom(bundle: Bundle?): FlexHeatPumpSchedulesScreenDestinationNavArgs {
        // Each argument is read in turn, and the first missing one throws a RuntimeException
        // naming it, so a partly filled NavArgs is never built.
        val accountNumber = DestinationsStringNavType.safeGet(bundle, "accountNumber")
                ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        val deviceId = DestinationsStringNavType.safeGet(bundle, "deviceId")
                ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!")
        val viewHeatPumpMode = ChildNavTypes.navType.safeGet(bundle, "viewHeatPumpMode")
                ?: throw RuntimeException("'viewHeatPumpMode' argument is mandatory, but was not present!")
        val currentHeatPumpMode = RouteNavTypes.navType.safeGet(bundle, "currentHeatPumpMode")
                ?: throw RuntimeException("'currentHeatPumpMode' argument is mandatory, but was not present!")
        val temperatureRangeInCelsius =
                ItemNavTypes.navType.safeGet(bundle, "temperatureRangeInCelsius")
                        ?: throw RuntimeException("'temperatureRangeInCelsius' argument is mandatory, but was not present!")
        return FlexHeatPumpSchedulesScreenDestinationNavArgs(
                accountNumber,deviceId,viewHeatPumpMode,currentHeatPumpMode,temperatureRangeInCelsius)
    }

    public override fun argsFrom(savedStateHandle: SavedStateHandle):
            FlexHeatPumpSchedulesScreenDestinationNavArgs {
        // Reads the same keys with the same nav types as the Bundle overload, but from a
        // SavedStateHandle.
        val accountNumber = DestinationsStringNavType.get(savedStateHandle,
                "accountNumber") ?:
                throw RuntimeException("'accountNumber' argument is mandatory, but was not present!")
        val deviceId = DestinationsStringNavType.get(savedStateHandle, "deviceId") ?:
                throw RuntimeException("'deviceId' argument is mandatory, but was not present!")
        val viewHeatPumpMode = ChildNavTypes.navType.get(savedStateHandle,
                "viewHeatPumpMode") ?:
                throw RuntimeException("'viewHeatPumpMode' argument is mandatory, but was not present!")
        val currentHeatPumpMode = RouteNavTypes.navType.get(savedStateHandle,
                "currentHeatPumpMode") ?:
                throw RuntimeException("'currentHeatPumpMode' argument is mandatory, but was not present!")
        val temperatureRangeInCelsius = ItemNavTypes.navType.get(savedStateHandle,
                "temperatureRangeInCelsius") ?:
                throw RuntimeException("'temperatureRangeInCelsius' argument is mandatory, but was not present!")
        return FlexHeatPumpSchedulesScreenDestinationNavArgs(
                accountNumber,deviceId,viewHeatPumpMode,currentHeatPumpMode,temperatureRangeInCelsius)
    }

    /**
     * Constructs a route that uses the given [NavArgs].
     */
    public override operator fun invoke(navArgs: FlexHeatPumpSchedulesScreenDestinationNavArgs): Direction =
            invoke(navArgs.accountNumber,navArgs.deviceId,navArgs.viewHeatPumpMode,navArgs.currentHeatPumpMode,navArgs.temperatureRangeInCelsius)

    /**
     * Constructs a route using the given arguments.
     */
    public operator fun invoke(
        accountNumber: String,
        deviceId: String,
        viewHeatPumpMode: HeatPumpMode.On,
        currentHeatPumpMode: HeatPumpMode,
        temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
    ): Direction {
        // The two strings go through DestinationsStringNavType.serializeValue together with their
        // argument name, while the three model values use serializeValue on their own nav types
        // with no name; each result becomes one path segment.
        val accountNumber = DestinationsStringNavType.serializeValue("accountNumber", accountNumber)
        val deviceId = DestinationsStringNavType.serializeValue("deviceId", deviceId)
        val viewHeatPumpMode = ChildNavTypes.navType.serializeValue(viewHeatPumpMode)
        val currentHeatPumpMode = RouteNavTypes.navType.serializeValue(currentHeatPumpMode)
        val temperatureRangeInCelsius = ItemNavTypes.navType.serializeValue(temperatureRangeInCelsius)
        // Example: with serialized segments a, b, c, d and e, the route is baseRoute followed by
        // '/a/b/c/d/e', matching the placeholder order of the template.
        val routeString = "$baseRoute/$accountNumber/$deviceId/$viewHeatPumpMode/$currentHeatPumpMode/$temperatureRangeInCelsius"
        return Direction(routeString)
    }

    public override fun toString(): String = "FlexHeatPumpSchedulesScreenDestination"
}
