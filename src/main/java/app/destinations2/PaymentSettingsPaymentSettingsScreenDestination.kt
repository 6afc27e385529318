/*
 * Registers PaymentSettingsScreen under a fixed route with no arguments, so navigating there needs
 * only the route string. Content takes a ClientNavigator from the destination's dependencies and
 * passes it to the screen.
 */
package app.destinations2

import androidx.compose.runtime.Composable
import app.dayofmonth.PaymentSettingsScreen
import app.navigation11.ClientNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object PaymentSettingsPaymentSettingsScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "payment/payment_settings/payment_settings_screen"

    /**
     * The route has no path placeholders, so route and baseRoute are the same string.
     */
    override val route: String = baseRoute

    // Takes the navigator from the destination's dependency container and shows the screen.
    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator = buildDependencies().require<ClientNavigator>(false) as ClientNavigator
        PaymentSettingsScreen(navigator = navigator)
    }

    override fun toString(): String = "PaymentSettingsPaymentSettingsScreenDestination"
}
