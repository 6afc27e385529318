/*
 * Routes to the charger device details screen with a single string device id. invoke writes the id
 * as the one path segment after baseRoute, and the {deviceUUID} placeholder declares it a string
 * argument. argsFrom reads it back from a Bundle or SavedStateHandle. Content passes it, with an
 * AccountNavigator, to ChargerDeviceDetailsScreen.
 */
package charger.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import dependency.DependencyContainer
import destination.ComposeDestination
import destinations.BaseDestination as DestinationBase
import com.ramcosta.composedestinations.navigation.require
import destination.NavRoute
import destination.RouteFactory
import app.chargers.details2.ChargerDeviceDetailsScreen
import navtype.StringNavType
import navtype.serializeAsValue
import scope.DestinationScope

object DeviceDetailsScreenDestination : DestinationBase(),
    ComposeDestination<DeviceDetailsScreenNavArgs> {
    override val baseRoute: String = "o_e_charger_device_details_screen"
    override val route: String =
        "$baseRoute/{deviceUUID}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("deviceUUID") {
                // The same StringNavType reads the value in argsFrom and writes it in invoke, so
                // encoding and decoding stay matched.
                type = StringNavType
            },
        )

    @Composable
    override fun DestinationScope<DeviceDetailsScreenNavArgs>.Content() {
        val dependencies = buildDependencies()
        val (deviceUUID) = navArgs

        with(dependencies as DependencyContainer) {
            val navigator = require<AccountNavigator>(false)
            ChargerDeviceDetailsScreen(navigator, deviceUUID)
        }
    }

    override fun argsFrom(bundle: Bundle?): DeviceDetailsScreenNavArgs {
        // The Bundle parameter is nullable, and any null result from safeGet, such as an absent
        // key, ends in the exception below.
        val deviceUUID: String = StringNavType.safeGet(bundle, "deviceUUID")
            ?: throw RuntimeException("'deviceUUID' argument is mandatory, but was not present!")
        return DeviceDetailsScreenNavArgs(
            deviceUUID,
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle):
        DeviceDetailsScreenNavArgs {
        val deviceUUID: String = StringNavType.get(savedStateHandle, "deviceUUID")
            ?: throw RuntimeException("'deviceUUID' argument is mandatory, but was not present!")
        return DeviceDetailsScreenNavArgs(
            deviceUUID,
        )
    }

    operator fun invoke(
        deviceUUID: String,
    ): NavRoute {
        // The argument name is passed along with the value, and the result follows a single slash,
        // giving baseRoute/ then the serialized id.
        return RouteFactory.create("$baseRoute/" + StringNavType.serializeAsValue("deviceUUID",deviceUUID))
    }

    override operator fun invoke(navArgs: DeviceDetailsScreenNavArgs): NavRoute {
        // Going through the typed invoke keeps one place that builds the path.
        return DeviceDetailsScreenDestination(
            deviceUUID = navArgs.deviceUUID,
        )
    }

    /**
     * Returns a fixed label rather than the route, so logs show the same text whatever id was
     * passed.
     */
    override fun toString(): String = "OEChargerDeviceDetailsScreenDestination"
}
