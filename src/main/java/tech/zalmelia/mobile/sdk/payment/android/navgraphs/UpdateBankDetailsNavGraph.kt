/*
 * Defines a navigation graph for updating bank details that holds one screen,
 * UpdateBankDetailsDestination, which is also its start route. The graph passes argument parsing
 * and the argument list on to that screen. It builds both its route pattern and each concrete
 * direction by replacing the screen's base with payment/update_bank_details.
 */
package tech.zalmelia.mobile.sdk.payment.android.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.NamedArgument
import unnamed.NavGraphBase
import unnamed.NavTransitions
import unnamed.RouteDirection
import unnamed.RouteDirections
import unnamed.RouteStrings
import unnamed.ScreenDestination
import unnamed.TypedNavGraph
import unnamed.UpdateBankDetailsDestination
import unnamed.UpdateBankDetailsNavArgs

object UpdateBankDetailsNavGraph : NavGraphBase(),
    TypedNavGraph<UpdateBankDetailsNavArgs, UpdateBankDetailsNavArgs> {
    override val startRoute: ScreenDestination<UpdateBankDetailsNavArgs> = UpdateBankDetailsDestination

    override val baseRoute: String = "payment/update_bank_details"

    // The start route, without its own base route, is placed under this graph's base route
    override val route: String = baseRoute + RouteStrings.stripPrefix(startRoute.route, startRoute.baseRoute)

    override val defaultTransitions: NavTransitions.Style? = null

    override fun toString() = "UpdateBankDetailsNavGraph"

    override fun argsFrom(savedStateHandle: SavedStateHandle): UpdateBankDetailsNavArgs = startRoute.argsFrom(savedStateHandle)

    /**
     * A null bundle is passed on unchanged, and handling it is left to the start destination.
     */
    override fun argsFrom(bundle: Bundle?): UpdateBankDetailsNavArgs = startRoute.argsFrom(bundle)

    override fun invoke(navArgs: UpdateBankDetailsNavArgs): RouteDirection {
        return RouteDirections.create(baseRoute + RouteStrings.stripPrefix(startRoute.invoke(navArgs).route, startRoute.baseRoute))
    }

    override val arguments: List<NamedArgument>
        get() = startRoute.arguments

    /**
     * This list is created again on each read and holds only the start destination.
     */
    override val destinations: List<ScreenDestination<*>>
        get() = listOf(UpdateBankDetailsDestination)
}
