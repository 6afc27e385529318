/*
 * Defines the navigation destination for the refund request screen, keyed by a single ledgerNumber
 * path segment. buildRoute, or invoke, serializes the LedgerNumber with ledgerNumberNavType.
 * arguments declares that same type, so the graph and both argsFrom overloads can decode the value
 * back. Content passes the ledger number, together with a DialogNavigator from the destination
 * dependencies, to requestRefundScreen.
 */
package requestrefund2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation5.DialogNavigator
import app.savedstate.ledgerNumberNavType
import ledger.model.LedgerNumber
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import requestrefund.requestRefundScreen

object RequestRefundScreenDestination :
    BaseRoute(),
    TypedDestinationSpec<RequestRefundScreenDestinationNavArgs> {

    override val baseRoute: String = "requestrefund/request_refund_screen"
    /**
     * The placeholder name must match the key used in arguments and in both argsFrom methods.
     */
    override val route: String = "requestrefund/request_refund_screen/{ledgerNumber}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("ledgerNumber") {
                // This is a custom nav type shared through app.savedstate, so encoding and
                // decoding of LedgerNumber stay consistent wherever it is used.
                type = ledgerNumberNavType
            },
        )

    @Composable
    override fun DestinationScope<RequestRefundScreenDestinationNavArgs>.Content() {
        // The screen requires a DialogNavigator to be available from these dependencies.
        val host = buildDependencies()
        requestRefundScreen(
            ledgerNumber = navArgs.ledgerNumber,
            navigator = host.require<DialogNavigator>(false),
        )
    }

    override operator fun invoke(navArgs: RequestRefundScreenDestinationNavArgs): Direction {
        return buildRoute(navArgs.ledgerNumber)
    }

    /**
     * The result is baseRoute plus one segment, matching the single placeholder in route.
     */
    fun buildRoute(ledgerNumber: LedgerNumber): Direction {
        var routePattern = baseRoute
        routePattern = routePattern.plus("/${ledgerNumberNavType.serializeValue(ledgerNumber)}")
        return Direction(routePattern)
    }

    /**
     * The bundle may be null. A missing ledgerNumber throws a RuntimeException, because the screen
     * cannot open without it.
     */
    override fun argsFrom(bundle: Bundle?): RequestRefundScreenDestinationNavArgs {
        return RequestRefundScreenDestinationNavArgs(
            ledgerNumber = ledgerNumberNavType.safeGet(bundle, "ledgerNumber")
                ?: throw RuntimeException("'ledgerNumber' argument is mandatory, but was not present!"),
        )
    }

    /**
     * This variant reads the same key from a SavedStateHandle and fails the same way when the key
     * is absent.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): RequestRefundScreenDestinationNavArgs {
        return RequestRefundScreenDestinationNavArgs(
            ledgerNumber = ledgerNumberNavType.get(savedStateHandle, "ledgerNumber")
                ?: throw RuntimeException("'ledgerNumber' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Returns a fixed name instead of the default object string.
     */
    override fun toString(): String {
        return "RequestRefundScreenDestination"
    }
}
