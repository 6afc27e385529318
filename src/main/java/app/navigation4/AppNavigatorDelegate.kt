/*
 * Forwards every AccountNavigator member to the wrapped navigator and adds openDefaultScreen,
 * which navigates to LantaRelScreenDestination.
 */
package app.navigation4

import app.details.destinations.LantaRelScreenDestination
import app.navigation13.AccountNavigator

class AppNavigatorDelegate(appNavigator: AccountNavigator) :
    ExtendedAppNavigator,
    AccountNavigator by appNavigator {

    override fun openDefaultScreen() {
        this.currentState.navigate(LantaRelScreenDestination)
    }
}
