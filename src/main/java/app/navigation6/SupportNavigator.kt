/*
 * Support navigation on the account navigator's current state, which is read again on each call.
 * openBilling opens the FAQs destination and openDashboard opens the dashboard screen.
 */
package app.navigation6

import app.destinations.FaqsDestination
import app.navigation13.AccountNavigator
import destinations.DashboardScreenDestination
import support.DashboardNavigationBase

internal class SupportNavigator(private val navigator: AccountNavigator) :
    DashboardNavigationBase(navigator.currentState) {
    override fun openBilling() = navigator.currentState.navigate(FaqsDestination)
    override fun openDashboard() = navigator.currentState.navigate(DashboardScreenDestination)
}
