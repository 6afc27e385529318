/*
 * Defines the payment settings navigation graph, whose four screens are listed in destinations,
 * with PaymentSettingsStartDestination first and used as the start route. The graph has no
 * argument logic of its own: both argsFrom overloads, the argument list and the concrete route
 * built in invoke all come from the start destination, rebased onto payment/payment_settings.
 */
package tech.zalmelia.mobile.sdk.payment.android.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.NamedArgument
import unnamed.NavGraphBase
import unnamed.NavTransitions
import unnamed.PaymentSettingsFourthDestination
import unnamed.PaymentSettingsNavArgs
import unnamed.PaymentSettingsSecondDestination
import unnamed.PaymentSettingsStartDestination
import unnamed.PaymentSettingsThirdDestination
import unnamed.RouteDirection
import unnamed.RouteDirections
import unnamed.RouteStrings
import unnamed.ScreenDestination
import unnamed.TypedNavGraph

object PaymentSettingsNavGraph : NavGraphBase(),
    TypedNavGraph<PaymentSettingsNavArgs, PaymentSettingsNavArgs> {
    override val startRoute: ScreenDestination<PaymentSettingsNavArgs> = PaymentSettingsStartDestination

    /**
     * This and startRoute must stay declared before route. Route is computed once during object
     * initialisation, in declaration order, so moving either one below it would read null.
     */
    override val baseRoute: String = "payment/payment_settings"

    // The start route, without its own base route, is placed under this graph's base route
    override val route: String = baseRoute + RouteStrings.stripPrefix(startRoute.route, startRoute.baseRoute)

    override val defaultTransitions: NavTransitions.Style? = null

    override fun toString() = "PaymentSettingsNavGraph"

    override fun argsFrom(savedStateHandle: SavedStateHandle): PaymentSettingsNavArgs = startRoute.argsFrom(savedStateHandle)

    override fun argsFrom(bundle: Bundle?): PaymentSettingsNavArgs = startRoute.argsFrom(bundle)

    /**
     * Runs for each navigation with its arguments. The start destination renders the concrete
     * route, then its base is swapped for payment/payment_settings.
     */
    override fun invoke(navArgs: PaymentSettingsNavArgs): RouteDirection {
        return RouteDirections.create(baseRoute + RouteStrings.stripPrefix(startRoute.invoke(navArgs).route, startRoute.baseRoute))
    }

    override val arguments: List<NamedArgument>
        get() = startRoute.arguments

    override val destinations: List<ScreenDestination<*>>
        get() = listOf(
            PaymentSettingsStartDestination,
            PaymentSettingsSecondDestination,
            PaymentSettingsThirdDestination,
            PaymentSettingsFourthDestination
        )
}
