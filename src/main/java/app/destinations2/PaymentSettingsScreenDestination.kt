/*
 * Shows PaymentSettingsScreen, like PaymentSettingsPaymentSettingsScreenDestination, but registers
 * a different route string, so the two are separate destinations in the graph. No arguments are
 * declared.
 */
package app.destinations2

import androidx.compose.runtime.Composable
import app.dayofmonth.PaymentSettingsScreen
import app.navigation11.ClientNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object PaymentSettingsScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "payment//payment_settings_screen"

    /**
     * The route has no placeholders, so the route is baseRoute unchanged.
     */
    override val route: String = baseRoute

    // Takes the navigator from the destination's dependency container and shows the screen.
    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator = buildDependencies().require<ClientNavigator>(false) as ClientNavigator
        PaymentSettingsScreen(navigator = navigator)
    }

    override fun toString(): String = "PaymentSettingsScreenDestination"
}
