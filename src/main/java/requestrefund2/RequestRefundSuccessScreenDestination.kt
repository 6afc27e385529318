/*
 * Defines the navigation destination for the refund success screen, which takes no arguments.
 * Because route has no placeholders, it equals baseRoute, and callers navigate with the object
 * itself.
 */
package requestrefund2

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import requestrefund.RequestRefundSuccessScreen

object RequestRefundSuccessScreenDestination :
    BaseRoute(),
    DirectionDestinationSpec {

    override val baseRoute: String = "requestrefund/request_refund_success_screen"
    override val route: String = "requestrefund/request_refund_success_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The screen requires an AccountNavigator to be available from the destination
        // dependencies.
        RequestRefundSuccessScreen(
            navigator = buildDependencies().require<AccountNavigator>(false) as AccountNavigator,
        )
    }

    // The destination itself serves as its own route, as it takes no arguments
    operator fun invoke(): Direction = this

    /**
     * Returns a fixed name instead of the default object string.
     */
    override fun toString(): String {
        return "RequestRefundSuccessScreenDestination"
    }
}
