/*
 * Extends AccountNavigator with an operation that opens the default screen.
 */
package app.navigation4

import app.navigation13.AccountNavigator

interface ExtendedAppNavigator : AccountNavigator {

    fun openDefaultScreen()
}
