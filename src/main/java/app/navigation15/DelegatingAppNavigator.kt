/*
 * Implements AccountNavigator by forwarding every member it does not override to appNavigator.
 * Security, notification and moving-home requests are routed to fixed destinations through
 * currentState.navigate.
 */
package app.navigation15

import app.navigation13.AccountNavigator
import mobile.kraken.pelrivel.android.destinations.navgraphs.MoveHomeGraph
import mobile.kraken.notifications.android.navgraphs.NotificationsGraph
import security.destinations.SecuritySettingsScreenDestination

class DelegatingAppNavigator(
    appNavigator: AccountNavigator,
) : NavigationFallbacks, AccountNavigator by appNavigator {

    override fun showSecuritySettings() {
        currentState.navigate(
            direction = SecuritySettingsScreenDestination,
        )
    }

    /**
     * This keeps the NavigationFallbacks default, so calling it throws NotImplementedError.
     */
    override fun showLegalDocuments() {
        super<NavigationFallbacks>.showLegalDocuments()
    }

    override fun showNotificationSettings() {
        currentState.navigate(
            direction = NotificationsGraph,
        )
    }

    override fun showPelriVel() {
        currentState.navigate(
            direction = MoveHomeGraph,
        )
    }
}
