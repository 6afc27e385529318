/*
 * Declares a setup navigation graph of eight destinations whose start screen takes typed
 * arguments, and gives the graph those same arguments. The graph's route, argument list, argument
 * parsing and direction building all delegate to the start destination. Each then replaces that
 * destination's base route prefix with the graph's own base route. Navigating to the graph with a
 * set of arguments therefore reaches the start screen with the same values under the graph's
 * route.
 */
package energy.octopus.prirelin.android.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import app.destinations.OBROVELOnboardingStartScreenDestination
import app.destinations.OBROVELOnboardingStartScreenDestinationNavArgs
import app.destinations.OhmProvisionDestination
import app.destinations.OhmSetupBluetoothPermissionScreenDestination
import app.destinations.OhmSetupCompleteScreenDestination
import app.destinations.OhmSetupDeviceListScreenDestination
import app.destinations.OhmSetupLocationPermissionScreenDestination
import app.destinations.OhmSetupWifiDetailsScreenDestination
import app.destinations.OhmTermsAndConditionsScreenDestination
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
object OctopusSoldeLiaSetupNavGraph :
    BaseRoute(),
    TypedNavGraphSpec<OBROVELOnboardingStartScreenDestinationNavArgs, OBROVELOnboardingStartScreenDestinationNavArgs> {

    override val defaultTransitions: DestinationStyle.Animated? = null

    override val startRoute: TypedDestinationSpec<OBROVELOnboardingStartScreenDestinationNavArgs> =
        OBROVELOnboardingStartScreenDestination

    override val baseRoute: String = "flapjack/octopus_home_mini_setup"

    // Base route of the graph followed by the start route's argument part.
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments

    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            OBROVELOnboardingStartScreenDestination,
            OhmProvisionDestination,
            OhmSetupBluetoothPermissionScreenDestination,
            OhmSetupCompleteScreenDestination,
            OhmSetupDeviceListScreenDestination,
            OhmSetupLocationPermissionScreenDestination,
            OhmSetupWifiDetailsScreenDestination,
            OhmTermsAndConditionsScreenDestination,
        )

    /**
     * The start destination fills in the argument values first, and its base is then swapped for
     * the graph's, so the direction matches route above.
     */
    override fun invoke(navArgs: OBROVELOnboardingStartScreenDestinationNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): OBROVELOnboardingStartScreenDestinationNavArgs =
        startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): OBROVELOnboardingStartScreenDestinationNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "OctopusSoldeLiaSetupNavGraph"
}
