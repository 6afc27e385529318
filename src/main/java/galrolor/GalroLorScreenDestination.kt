/*
 * Defines the navigation destination for GalroLorScreen: its route pattern, its argument types,
 * building a route from values, and reading values back from a Bundle or SavedStateHandle.
 * buildRoute and invoke serialize each argument with its nav type into the path or query. The
 * argsFrom overloads decode the arguments with those same nav types, so the serializing and
 * parsing sides must stay matched. Content takes the decoded navArgs and a HeatPumpZoneListener
 * from the dependency container and passes them to the screen.
 */
package galrolor

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.heating.HeatPumpZoneListener
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import cydabex.GalroLorScreen
import androidx.navigation.navArgument
import navtype.HeatpumpZoneArrayNavTypeProvider
import navtype.HeatpumpZoneNavTypeProvider
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType as DestinationsBooleanNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object GalroLorScreenDestination : BaseRoute(), TypedDestinationSpec<GalroLorNavArgs> {
    override val baseRoute: String = "galrolor/heatpump_settings_screen"

    /**
     * heatingZones and isConnected are required path segments, and heatpump is an optional query
     * parameter, which matches nullable = true below.
     */
    override val route: String = "$baseRoute/{heatingZones}/{isConnected}?heatpump={heatpump}"

    @Composable
    override fun DestinationScope<GalroLorNavArgs>.Content() {
        val galroLorScreenContext = buildDependencies()
        // Destructuring follows the component order of GalroLorNavArgs.
        val (heatpump, heatingZones, isConnected) = navArgs

        GalroLorScreen(
            // The zone listener is looked up from the destination's dependency container
            navigator = galroLorScreenContext
                .require<HeatPumpZoneListener>(false),
            heatpump = heatpump,
            heatingZones = heatingZones,
            isConnected = isConnected
        )
    }

    fun buildRoute(
        heatpump: HeatpumpController?,
        heatingZones: Array<HeatpumpZenvoVel>,
        isConnected: Boolean
    ): Direction {
        // The heat pump is serialized even when null and always goes into the heatpump query
        // parameter.
        val heatpumpRouteToken = HeatpumpZoneNavTypeProvider.navType.serializeValue(heatpump)
        val heatingZonesRouteToken = HeatpumpZoneArrayNavTypeProvider.navType.serializeValue(heatingZones)
        val isConnectedRouteToken = DestinationsBooleanNavType.serializeValue(isConnected)
        // For example, buildRoute(null, zones, true) gives baseRoute, then the zones token, then
        // the boolean token, then ?heatpump= followed by the null token.
        return Direction(
            "$baseRoute/$heatingZonesRouteToken/$isConnectedRouteToken?heatpump=$heatpumpRouteToken"
        )
    }

    /**
     * Argument names must match the placeholders in route, and the list is rebuilt on each access.
     */
    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = listOf(
            navArgument("heatpump") {
                type = HeatpumpZoneNavTypeProvider.navType
                nullable = true
            },
            navArgument("heatingZones") {
                type = HeatpumpZoneArrayNavTypeProvider.navType
            },
            navArgument("isConnected") {
                type = DestinationsBooleanNavType
            },
        )

    override fun toString(): String = "GalroLorScreenDestination"

    /**
     * Lets the destination be called with a GalroLorNavArgs value to get a Direction.
     */
    override fun invoke(navArgs: GalroLorNavArgs): Direction {
        return buildRoute(navArgs.heatpump, navArgs.heatingZones, navArgs.isConnected)
    }

    override fun argsFrom(bundle: Bundle?): GalroLorNavArgs {
        // A missing heatpump stays null, while a missing heatingZones or isConnected throws a
        // RuntimeException.
        val heatpump = HeatpumpZoneNavTypeProvider.navType.safeGet(bundle, "heatpump")
        val heatingZones = HeatpumpZoneArrayNavTypeProvider.navType.safeGet(bundle, "heatingZones")
            ?: throw RuntimeException("'heatingZones' argument is mandatory, but was not present!")
        // The cast to Boolean? lets the elvis operator throw when the value is absent.
        val isConnected = DestinationsBooleanNavType.safeGet(bundle, "isConnected") as Boolean?
            ?: throw RuntimeException("'isConnected' argument is mandatory, but was not present!")
        return GalroLorNavArgs(
            heatpump = heatpump,
            heatingZones = heatingZones,
            isConnected = isConnected
        )
    }

    /**
     * Performs the same decoding and checks as the Bundle overload, reading from a
     * SavedStateHandle, so any change must be made in both.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): GalroLorNavArgs {
        val heatpump = HeatpumpZoneNavTypeProvider.navType.get(savedStateHandle, "heatpump")
        val heatingZones = HeatpumpZoneArrayNavTypeProvider.navType.get(savedStateHandle, "heatingZones")
            ?: throw RuntimeException("'heatingZones' argument is mandatory, but was not present!")
        val isConnected = DestinationsBooleanNavType.get(savedStateHandle, "isConnected") as Boolean?
            ?: throw RuntimeException("'isConnected' argument is mandatory, but was not present!")
        return GalroLorNavArgs(
            heatpump = heatpump,
            heatingZones = heatingZones,
            isConnected = isConnected
        )
    }
}
