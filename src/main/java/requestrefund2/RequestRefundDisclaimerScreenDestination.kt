/*
 * Defines the navigation destination for the refund disclaimer screen. buildRoute, or invoke,
 * appends the reason and the recommended balance to baseRoute as two path segments. The navigation
 * graph matches them against the placeholders in route, using the types declared in arguments.
 * argsFrom then reads them back from a Bundle or a SavedStateHandle to build the nav args that
 * Content passes to the screen. The argument names "reason" and "recommendedBalance" must be
 * spelled the same in route, arguments and both argsFrom overloads.
 */
package requestrefund2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import app.refund3.RefundEligibility.RefundIneligibilityReason
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import requestrefund.RequestRefundDisclaimerScreen

object RequestRefundDisclaimerScreenDestination :
    BaseRoute(),
    TypedDestinationSpec<RequestRefundDisclaimerScreenDestinationNavArgs> {

    // The reason travels in the route as its constant name.
    private val reasonNavType = DestinationsEnumNavType(RefundIneligibilityReason::class.java)

    /**
     * buildRoute extends this prefix with concrete values, while route extends it with
     * placeholders.
     */
    override val baseRoute: String = "requestrefund/request_refund_disclaimer_screen"
    /**
     * The placeholder order must match the order in which buildRoute appends segments: reason
     * first, then recommendedBalance.
     */
    override val route: String = "requestrefund/request_refund_disclaimer_screen/{reason}/{recommendedBalance}"

    /**
     * The getter builds a fresh list on each access; each name here must equal a placeholder in
     * route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("reason") {
                type = reasonNavType
            },
            navArgument("recommendedBalance") {
                // The balance stays a String throughout, so no numeric parsing or formatting
                // happens in this destination.
                type = DestinationsStringNavType
            },
        )

    @Composable
    override fun DestinationScope<RequestRefundDisclaimerScreenDestinationNavArgs>.Content() {
        // The screen requires an AccountNavigator to be available from this dependencies
        // container.
        val host = buildDependencies()
        val args = this.navArgs
        RequestRefundDisclaimerScreen(
            reason = args.reason,
            recommendedBalance = args.recommendedBalance,
            navigator = host.require<AccountNavigator>(false),
        )
    }

    override operator fun invoke(navArgs: RequestRefundDisclaimerScreenDestinationNavArgs): Direction {
        // This destructuring follows the property order of the nav args data class, reason then
        // recommendedBalance.
        val (reason, recommendedBalance) = navArgs
        return buildRoute(reason, recommendedBalance)
    }

    fun buildRoute(
        reason: RefundIneligibilityReason,
        recommendedBalance: String,
    ): Direction {
        // Each value is serialized with the same nav type that arguments declares, so argsFrom can
        // decode what this builds.
        var routePattern = baseRoute
        routePattern = routePattern.plus("/${reasonNavType.serializeValue(reason)}")
        routePattern = routePattern.plus("/${DestinationsStringNavType.serializeValue("recommendedBalance", recommendedBalance)}")
        return Direction(routePattern)
    }

    /**
     * The bundle may be null. A missing value for either argument throws a RuntimeException rather
     * than falling back to a default, because both arguments are mandatory.
     */
    override fun argsFrom(bundle: Bundle?): RequestRefundDisclaimerScreenDestinationNavArgs {
        return RequestRefundDisclaimerScreenDestinationNavArgs(
            reason = reasonNavType.safeGet(bundle, "reason")
                ?: throw RuntimeException("'reason' argument is mandatory, but was not present!"),
            recommendedBalance = DestinationsStringNavType.safeGet(bundle, "recommendedBalance")
                ?: throw RuntimeException("'recommendedBalance' argument is mandatory, but was not present!"),
        )
    }

    /**
     * This overload reads the same two keys from a SavedStateHandle and fails the same way when
     * one is absent.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): RequestRefundDisclaimerScreenDestinationNavArgs {
        return RequestRefundDisclaimerScreenDestinationNavArgs(
            reason = reasonNavType.get(savedStateHandle, "reason")
                ?: throw RuntimeException("'reason' argument is mandatory, but was not present!"),
            recommendedBalance = DestinationsStringNavType.get(savedStateHandle, "recommendedBalance")
                ?: throw RuntimeException("'recommendedBalance' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Returns a fixed name instead of the default object string.
     */
    override fun toString(): String {
        return "RequestRefundDisclaimerScreenDestination"
    }
}
