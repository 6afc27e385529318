package app.destinations

import androidx.compose.runtime.Composable
import changewifi.screens.LocationPermissionScreen
import app.navigation18.SoldeLiaNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object OhmChangeWifiLocationPermissionScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "flapjack/o_h_m_change_wifi_location_permission_screen"

    /**
     * There are no arguments, so the route equals the base route with no placeholders.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Looks up the navigator in the destination's dependencies
        val navigator = buildDependencies().require<SoldeLiaNavigator>(false)

        LocationPermissionScreen(navigator = navigator)
    }

    /**
     * With nothing to fill in, the destination object itself serves as the route.
     */
    fun invoke(): Direction = this

    override fun toString(): String = "OHMChangeWifiLocationPermissionScreenDestination"
}
