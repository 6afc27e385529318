/*
 * Declares a navigation graph singleton at route "details/my_account" that opens on the account
 * home route, lists the account overview and home as its destinations, and leaves default
 * transitions null.
 */
package tech.zalmelia.mobile.sdk.details.android.destinations.navgraphs

import unnamed.AccountDestinations
import unnamed.AccountRoutes
import unnamed.DestinationDefinition
import unnamed.NavGraphBase
import unnamed.NavGraphDefinition
import unnamed.NavTransitions
import unnamed.TypedRoute

public object MyAccountGraph : NavGraphBase(), NavGraphDefinition {
    override val defaultTransitions: NavTransitions.Builder? = null

    override val route: String = "details/my_account"

    override val startRoute: TypedRoute<Unit> = AccountRoutes.home

    override fun toString(): String = "MyAccountGraph"

    /**
     * A getter, so a new list is built on each read; the start route, home, is one of its entries.
     */
    override val destinations: List<DestinationDefinition<*>>
        get() = listOf(
            AccountDestinations.overview,
            AccountRoutes.home,
        )
}
