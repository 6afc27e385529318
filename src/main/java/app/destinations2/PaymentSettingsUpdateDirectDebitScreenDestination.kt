/*
 * Registers UpdateDirectDebitScreen under a fixed, argument-free route. Content obtains an
 * AccountNavigator from the destination's dependency container before the screen is composed.
 */
package app.destinations2

import androidx.compose.runtime.Composable
import directdebit2.UpdateDirectDebitScreen
import app.navigation13.AccountNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object PaymentSettingsUpdateDirectDebitScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "payment/payment_settings/update_direct_debit_screen"

    /**
     * The route has no path placeholders, so navigating to it needs only this exact string.
     */
    override val route: String = baseRoute

    // Takes the navigator from the destination's dependency container and shows the screen.
    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator = buildDependencies().require<AccountNavigator>(false) as AccountNavigator
        UpdateDirectDebitScreen(navigator = navigator)
    }

    override fun toString(): String = "PaymentSettingsUpdateDirectDebitScreenDestination"
}
