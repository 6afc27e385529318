/*
 * Registers the billing summary screen as a navigation destination that takes no arguments. Its
 * route is the fixed base route, and its content renders BillingScreen with an AccountNavigator.
 */
package app.billing.destinations

import androidx.compose.runtime.Composable
import billing.summary.BillingScreen
import app.navigation13.AccountNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object BillingScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "billing/billing_screen"

    /**
     * The route is the bare base route because this destination declares no navigation arguments
     * to append.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The account navigator is taken from the destination's dependency container.
        BillingScreen(
            navigator = buildDependencies().require<AccountNavigator>(false)
        )
    }

    /**
     * Gives a fixed readable name instead of the default object identity string.
     */
    override fun toString(): String = "BillingScreenDestination"
}
