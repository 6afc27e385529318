package requestrefund2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation5.DialogNavigator
import app.savedstate.NavTypeHolder
import ledger.model.LedgerNumber
import pc.AppHost
import com.ramcosta.composedestinations.scope.DestinationScope
import rc.DestinationBase
import rc.NavRoute
import rc.NavRoutes
import rc.TypedDestination
import requestrefund.requestRefundScreen

object RequestRefundScreenDestination :
    DestinationBase(),
    TypedDestination<RequestRefundScreenDestinationNavArgs> {

    override val baseRoute: String = "requestrefund/request_refund_screen"
    /**
     * {ledgerNumber} must match the navArgument name and the keys read in argsFrom.
     */
    override val route: String = "requestrefund/request_refund_screen/{ledgerNumber}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("ledgerNumber") {
                // This nav type encodes the value in buildRoute and decodes it in argsFrom, so
                // both ends must use it.
                type = NavTypeHolder.navType
            },
        )

    @Composable
    override fun DestinationScope<RequestRefundScreenDestinationNavArgs>.Content() {
        val host = this.host
        // The host must be an AppHost, or the cast throws ClassCastException.
        requestRefundScreen(
            ledgerNumber = args.ledgerNumber,
            navigator = (host as AppHost).get(DialogNavigator::class, false),
        )
    }

    override operator fun invoke(navArgs: RequestRefundScreenDestinationNavArgs): NavRoute {
        return buildRoute(navArgs.ledgerNumber)
    }

    fun buildRoute(ledgerNumber: LedgerNumber): NavRoute {
        var routePattern = baseRoute
        // Yields baseRoute + "/" + encoded ledgerNumber, filling the single placeholder.
        routePattern = routePattern.plus("/${NavTypeHolder.navType.encode(ledgerNumber)}")
        return NavRoutes.create(routePattern)
    }

    /**
     * A missing ledgerNumber throws RuntimeException rather than building args without one.
     */
    override fun argsFrom(bundle: Bundle?): RequestRefundScreenDestinationNavArgs {
        return RequestRefundScreenDestinationNavArgs(
            ledgerNumber = NavTypeHolder.navType.get(bundle, "ledgerNumber")
                ?: throw RuntimeException("'ledgerNumber' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): RequestRefundScreenDestinationNavArgs {
        return RequestRefundScreenDestinationNavArgs(
            ledgerNumber = NavTypeHolder.navType.getFromHandle(savedStateHandle, "ledgerNumber")
                ?: throw RuntimeException("'ledgerNumber' argument is mandatory, but was not present!"),
        )
    }

    override fun toString(): String {
        return "RequestRefundScreenDestination"
    }
}
