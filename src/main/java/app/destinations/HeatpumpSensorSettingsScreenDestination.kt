/*
 * Declares the navigation destination of the heat pump sensor settings screen. Its route carries
 * two serialised objects as path segments: a HeatpumpController and a HeatpumpZenvoVel. Each
 * argument has its own nav type holder, used for declaring it, for serialising it in createRoute
 * and for reading it in both argsFrom overloads, so all four places must use the same holder for
 * that argument. Content unpacks the args and shows HeatpumpSensorSettingsScreen with the
 * AccountNavigator from the destination's dependencies.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import app.navigation.serializers.SerializedChargeNavTypeHolder
import app.navigation.serializers.SerializedPayloadNavTypeHolder
import heatpump.HeatpumpController
import heatpump.controls.screens.HeatpumpSensorSettingsScreen
import heatpump.model.HeatpumpZenvoVel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object HeatpumpSensorSettingsScreenDestination : BaseRoute(), TypedDestinationSpec<HeatpumpSensorSettingsScreenDestinationNavArgs> {

    /**
     * Shared prefix of the route pattern and of every path createRoute builds.
     */
    override val baseRoute: String = "flapjack/heatpump_sensor_settings_screen"

    /**
     * Two path segments, heatpump first, then zenvoVel; createRoute must write them in this
     * same order.
     */
    override val route: String = "$baseRoute/{heatpump}/{zenvoVel}"

    /**
     * The local navArgs shadows the scope's property of the same name, which the suppression
     * allows.
     */
    @Suppress("NAME_SHADOWING")
    @Composable
    override fun DestinationScope<HeatpumpSensorSettingsScreenDestinationNavArgs>.Content() {
        val composedIn = buildDependencies()
        val navArgs = this.navArgs

        // Destructuring follows the data class's declaration order, heatpump then zenvoVel.
        val (heatpump, zenvoVel) = navArgs

        val navigator = composedIn.require<AccountNavigator>(false)

        // Argument order matters here: navigator, then heatpump, then zone.
        HeatpumpSensorSettingsScreen(navigator, heatpump, zenvoVel)
    }

    /**
     * These names must match the route placeholders and the keys argsFrom reads. The two arguments
     * use different holders.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
                navArgument("heatpump") { type = SerializedChargeNavTypeHolder.getInstance() },
                navArgument("zenvoVel") { type = SerializedPayloadNavTypeHolder.getInstance() }
        )

    /**
     * Both arguments are mandatory. Named arguments are evaluated in the order written, so a null
     * heatpump throws RuntimeException before zenvoVel is read.
     */
    override fun argsFrom(bundle: Bundle?): HeatpumpSensorSettingsScreenDestinationNavArgs {
        return HeatpumpSensorSettingsScreenDestinationNavArgs(
                heatpump = SerializedChargeNavTypeHolder.getInstance()
                        .safeGet(bundle, "heatpump")
                        ?: throw RuntimeException("'heatpump' argument is mandatory, but was not present!"),
                zenvoVel = SerializedPayloadNavTypeHolder.getInstance()
                        .safeGet(bundle, "zenvoVel")
                        ?: throw RuntimeException("'zenvoVel' argument is mandatory, but was not present!")
        )
    }

    /**
     * Same rules as the Bundle overload, with get in place of safeGet.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): HeatpumpSensorSettingsScreenDestinationNavArgs {
        return HeatpumpSensorSettingsScreenDestinationNavArgs(
                heatpump = SerializedChargeNavTypeHolder.getInstance()
                        .get(savedStateHandle, "heatpump")
                        ?: throw RuntimeException("'heatpump' argument is mandatory, but was not present!"),
                zenvoVel = SerializedPayloadNavTypeHolder.getInstance()
                        .get(savedStateHandle, "zenvoVel")
                        ?: throw RuntimeException("'zenvoVel' argument is mandatory, but was not present!")
        )
    }

    /**
     * Goes through createRoute, so navigating by args and calling createRoute directly produce the
     * same path.
     */
    override fun invoke(navArgs: HeatpumpSensorSettingsScreenDestinationNavArgs): Direction {
        return createRoute(navArgs.heatpump, navArgs.zenvoVel)
    }

    /**
     * If heatpump serialises to "A" and the zone to "B", this gives
     * "flapjack/heatpump_sensor_settings_screen/A/B".
     */
    fun createRoute(heatpump: HeatpumpController, zenvoVel: HeatpumpZenvoVel): Direction = Direction(
            "$baseRoute/${SerializedChargeNavTypeHolder.getInstance().serializeValue(heatpump)}/${SerializedPayloadNavTypeHolder.getInstance().serializeValue(zenvoVel)}"
    )

    /**
     * Gives a fixed name in place of the default object string.
     */
    override fun toString() = "HeatpumpSensorSettingsScreenDestination"

}
