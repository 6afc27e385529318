package requestrefund2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import app.refund3.RefundEligibility.RefundIneligibilityReason
import app.savedstate.SerializerHolder
import lc.StringNavTypeHolder
import pc.AppHost
import com.ramcosta.composedestinations.scope.DestinationScope
import rc.DestinationBase
import rc.NavRoute
import rc.NavRoutes
import rc.TypedDestination
import requestrefund.requestRefundDisclaimerScreen

object RequestRefundDisclaimerScreenDestination :
    DestinationBase(),
    TypedDestination<RequestRefundDisclaimerScreenDestinationNavArgs> {

    override val baseRoute: String = "requestrefund/request_refund_disclaimer_screen"
    /**
     * Placeholder names must match the navArgument names below and the keys read in argsFrom.
     * buildRoute fills them in this same order.
     */
    override val route: String = "requestrefund/request_refund_disclaimer_screen/{reason}/{recommendedBalance}"

    /**
     * This is a getter, so each read builds a fresh list.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("reason") {
                type = SerializerHolder.serializer
            },
            navArgument("recommendedBalance") {
                type = StringNavTypeHolder.navType
            },
        )

    @Composable
    override fun DestinationScope<RequestRefundDisclaimerScreenDestinationNavArgs>.Content() {
        val host = this.host
        val args = this.args
        // The host must be an AppHost, or the cast throws ClassCastException.
        requestRefundDisclaimerScreen(
            reason = args.reason,
            recommendedBalance = args.recommendedBalance,
            accountNavigator = (host as AppHost).get(AccountNavigator::class, false),
        )
    }

    override operator fun invoke(navArgs: RequestRefundDisclaimerScreenDestinationNavArgs): NavRoute {
        // Destructuring follows the declaration order in the nav args class: reason first, then
        // recommendedBalance.
        val (reason, recommendedBalance) = navArgs
        return buildRoute(reason, recommendedBalance)
    }

    fun buildRoute(
        reason: RefundIneligibilityReason,
        recommendedBalance: String,
    ): NavRoute {
        // Gives baseRoute + "/" + encoded reason + "/" + encoded balance, in the route's
        // placeholder order.
        var routePattern = baseRoute
        // The same serializer that encodes reason here decodes it in argsFrom, so the two must
        // stay paired.
        routePattern = routePattern.plus("/${SerializerHolder.serializer.encode(reason)}")
        routePattern = routePattern.plus("/${StringNavTypeHolder.navType.encodeArg("recommendedBalance", recommendedBalance)}")
        return NavRoutes.create(routePattern)
    }

    /**
     * Both arguments are mandatory. A missing one throws RuntimeException instead of falling back
     * to a default.
     */
    override fun argsFrom(bundle: Bundle?): RequestRefundDisclaimerScreenDestinationNavArgs {
        return RequestRefundDisclaimerScreenDestinationNavArgs(
            reason = SerializerHolder.serializer.get(bundle, "reason")
                ?: throw RuntimeException("'reason' argument is mandatory, but was not present!"),
            recommendedBalance = StringNavTypeHolder.navType.get(bundle, "recommendedBalance")
                ?: throw RuntimeException("'recommendedBalance' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Reads the same keys as the Bundle variant and fails the same way when one is absent.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): RequestRefundDisclaimerScreenDestinationNavArgs {
        return RequestRefundDisclaimerScreenDestinationNavArgs(
            reason = SerializerHolder.serializer.getFromHandle(savedStateHandle, "reason")
                ?: throw RuntimeException("'reason' argument is mandatory, but was not present!"),
            recommendedBalance = StringNavTypeHolder.navType.getFromHandle(savedStateHandle, "recommendedBalance")
                ?: throw RuntimeException("'recommendedBalance' argument is mandatory, but was not present!"),
        )
    }

    override fun toString(): String {
        return "RequestRefundDisclaimerScreenDestination"
    }
}
