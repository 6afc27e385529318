/*
 * Declares the argument-free destination for the OHM setup location permission screen, so its
 * route is just baseRoute and the object itself serves as the Direction. Content fetches a
 * ChangeWifiNavigator from the dependency container and passes it to
 * OHMSetupLocationPermissionScreen.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.onboarding.start.OHMSetupLocationPermissionScreen
import app.navigation18.ChangeWifiNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object OhmSetupLocationPermissionScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val baseRoute: String = "flapjack/o_h_m_setup_location_permission_screen"

    override val route: String = baseRoute

    @Suppress("NAME_SHADOWING")
    @Composable
    override fun DestinationScope<Unit>.Content() {
        val composedIn = buildDependencies()

        // The cast throws ClassCastException unless composedIn is a DestinationDependenciesContainerImpl.
        val navigator = composedIn.require<ChangeWifiNavigator>(false)

        OHMSetupLocationPermissionScreen(navigator)
    }

    /**
     * There are no arguments to encode, so invoking the object hands back the object itself as the
     * Direction.
     */
    public operator fun invoke(): Direction = this

    override fun toString() = "OHMSetupLocationPermissionScreenDestination"

}
