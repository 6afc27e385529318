/*
 * Describes a navigation destination that carries a single device id to
 * FlexHeatPumpControlsScreen. invoke(deviceId) writes the id into the route path through
 * ModelNavTypes.navType, and both argsFrom overloads read it back with that same nav type, so
 * writing and reading must keep using one type for the value to round-trip. Content unpacks the
 * parsed arguments and hands them to the screen together with a HeatPumpNavigator.
 */
package fentania.heatpump.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navarg.ModelNavTypes
import app.tormevik.model.FentaNiaDeviceId
import heatpump.ui.FlexHeatPumpControlsScreen
import heatpump.ui.HeatPumpNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object FlexHeatPumpControlsScreenDestination :
        BaseRoute(),
        TypedDestinationSpec<FlexHeatPumpControlsScreenDestinationNavArgs> {

    public override val baseRoute: String =
            "smartflexheatpump/flex_heat_pump_controls_screen"

    /**
     * The {deviceId} placeholder must match the name declared in arguments and the key read in
     * argsFrom; for an id X, invoke builds baseRoute followed by '/' and the serialized X.
     */
    public override val route: String = "smartflexheatpump/flex_heat_pump_controls_screen/{deviceId}"

    public override val arguments: List<NamedNavArgument> = listOf(
        navArgument("deviceId") {
          type = ModelNavTypes.navType
        },
    )

    @Composable
    public override fun DestinationScope<FlexHeatPumpControlsScreenDestinationNavArgs>.Content():
            Unit {
        // The navigator is taken from the destination's dependency container.
        val dependencies = buildDependencies()
        // Takes the first component of the parsed arguments, the device id.
        val (deviceId) = navArgs
        FlexHeatPumpControlsScreen(
            deviceId,
            dependencies.require<HeatPumpNavigator>(false),
        )
    }

    /**
     * Constructs a route for the given device id.
     */
    public operator fun invoke(deviceId: FentaNiaDeviceId): Direction =
            Direction("$baseRoute/${ModelNavTypes.navType.serializeValue(deviceId)}")

    /**
     * Delegates to the single-parameter invoke so the route string is built in one place.
     */
    public override fun invoke(navArgs: FlexHeatPumpControlsScreenDestinationNavArgs): Direction =
            invoke(navArgs.deviceId)

    public override fun argsFrom(bundle: Bundle?): FlexHeatPumpControlsScreenDestinationNavArgs {
        // When safeGet returns null, a RuntimeException is thrown, because the screen cannot be
        // shown without a device id.
        val deviceId = ModelNavTypes.navType.safeGet(bundle, "deviceId")
                ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!")
        return FlexHeatPumpControlsScreenDestinationNavArgs(deviceId)
    }

    public override fun argsFrom(savedStateHandle: SavedStateHandle):
            FlexHeatPumpControlsScreenDestinationNavArgs {
        val deviceId = ModelNavTypes.navType.get(savedStateHandle, "deviceId")
                ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!")
        return FlexHeatPumpControlsScreenDestinationNavArgs(deviceId)
    }

    public override fun toString(): String = "FlexHeatPumpControlsScreenDestination"
}
