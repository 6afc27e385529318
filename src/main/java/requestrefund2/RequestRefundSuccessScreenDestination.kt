package requestrefund2

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import pc.AppHost
import com.ramcosta.composedestinations.scope.DestinationScope
import rc.DestinationBase
import rc.NavRoute
import rc.NoArgsDestination
import requestrefund.RequestRefundSuccessScreen

object RequestRefundSuccessScreenDestination :
    DestinationBase(),
    NoArgsDestination {

    override val baseRoute: String = "requestrefund/request_refund_success_screen"
    /**
     * This equals baseRoute because no argument segments are appended.
     */
    override val route: String = "requestrefund/request_refund_success_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The host must be an AppHost, or the cast throws ClassCastException.
        RequestRefundSuccessScreen(
            accountNavigator = (this.host as AppHost).get(AccountNavigator::class, false),
        )
    }

    // The destination itself serves as its own route, as it takes no arguments
    operator fun invoke(): NavRoute = this

    override fun toString(): String {
        return "RequestRefundSuccessScreenDestination"
    }
}
