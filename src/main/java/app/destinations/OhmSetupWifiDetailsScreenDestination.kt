/*
 * Declares the argument-free destination for the OHM setup Wi-Fi details screen; route equals
 * baseRoute and no args are parsed. Content pulls a ChangeWifiNavigator from the dependency
 * container and passes it to OHMSetupWifiDetailsScreen.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.onboarding.start.OHMSetupWifiDetailsScreen
import app.navigation18.ChangeWifiNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object OhmSetupWifiDetailsScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val baseRoute: String = "flapjack/o_h_m_setup_wifi_details_screen"

    override val route: String = baseRoute

    @Suppress("NAME_SHADOWING")
    @Composable
    override fun DestinationScope<Unit>.Content() {
        val composedIn = buildDependencies()

        // The cast throws ClassCastException when composedIn is not a DestinationDependenciesContainerImpl.
        val navigator = composedIn.require<ChangeWifiNavigator>(false)

        OHMSetupWifiDetailsScreen(navigator)
    }

    /**
     * A DirectionDestinationSpec is already a Direction with nothing to fill in, so calling the
     * object yields itself.
     */
    public operator fun invoke(): Direction = this

    override fun toString() = "OHMSetupWifiDetailsScreenDestination"

}
