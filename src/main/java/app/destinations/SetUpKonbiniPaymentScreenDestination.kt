/*
 * Registers the convenience store payment setup as a destination with no arguments. Its route is
 * the fixed base route, and Content() hands the host's AccountNavigator to
 * SetUpKonbiniPaymentScreen.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import app.payment.selectmethod.SetUpKonbiniPaymentScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The screen that sets up paying at a convenience store; it takes no arguments.
 */
object SetUpKonbiniPaymentScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "flapjack/set_up_konbini_payment_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val composedIn = buildDependencies()
        // Fails with an exception when the host registered no AccountNavigator, before the screen
        // is drawn.
        val accountNavigator = composedIn.require<AccountNavigator>(false)
        SetUpKonbiniPaymentScreen(accountNavigator)
    }

    override fun toString(): String = "SetUpKonbiniPaymentScreenDestination"
}
