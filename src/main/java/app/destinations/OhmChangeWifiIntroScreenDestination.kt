/*
 * Declares an argument-free navigation destination whose route is just its base route. Content
 * resolves a SoldeLiaNavigator from the destination's dependencies and renders IntroScreen with
 * it.
 */
package app.destinations

import androidx.compose.runtime.Composable
import changewifi.screens.IntroScreen
import app.navigation18.SoldeLiaNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object OhmChangeWifiIntroScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "flapjack/o_h_m_change_wifi_intro_screen"

    /**
     * With no placeholders, route and baseRoute are the same string.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Looks up the navigator in the destination's dependencies
        val navigator = buildDependencies().require<SoldeLiaNavigator>(false)

        IntroScreen(navigator = navigator)
    }

    override fun toString(): String = "OHMChangeWifiIntroScreenDestination"
}
