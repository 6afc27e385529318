package app.destinations

import app.navigation13.AccountNavigator
import androidx.compose.runtime.Composable
import changewifi.screens.ChangeWifiSuccessScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object OhmChangeWifiSuccessScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "flapjack/o_h_m_change_wifi_success_screen"

    /**
     * There are no arguments, so the route is the base route unchanged.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Looks up the navigator in the destination's dependencies
        val navigator = buildDependencies().require<AccountNavigator>(false)

        ChangeWifiSuccessScreen(navigator = navigator)
    }

    /**
     * No arguments need filling, so the object itself is returned as the route.
     */
    fun invoke(): Direction = this

    override fun toString(): String = "OHMChangeWifiSuccessScreenDestination"
}
