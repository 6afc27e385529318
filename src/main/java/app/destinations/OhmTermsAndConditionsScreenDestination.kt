/*
 * Declares the argument-free destination for the OHM terms and conditions screen, whose route is
 * just baseRoute. Content obtains a ChangeWifiNavigator from the dependency container and passes
 * it to OHMTermsAndConditionsScreen.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.onboarding.start.OHMTermsAndConditionsScreen
import app.navigation18.ChangeWifiNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object OhmTermsAndConditionsScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val baseRoute: String = "flapjack/o_h_m_terms_and_conditions_screen"

    override val route: String = baseRoute

    @Suppress("NAME_SHADOWING")
    @Composable
    override fun DestinationScope<Unit>.Content() {
        val composedIn = buildDependencies()

        // This throws ClassCastException if composedIn is not a DestinationDependenciesContainerImpl.
        val navigator = composedIn.require<ChangeWifiNavigator>(false)

        OHMTermsAndConditionsScreen(navigator)
    }

    /**
     * Navigating here needs no arguments, so the object returns itself as its own Direction.
     */
    public operator fun invoke(): Direction = this

    /**
     * The name is spelled with OHM, as in the screen composable, not with the object's Ohm
     * spelling.
     */
    override fun toString() = "OHMTermsAndConditionsScreenDestination"

}
