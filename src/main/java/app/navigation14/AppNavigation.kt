/*
 * Declares the app navigator type, which adds nothing to AccountNavigator.
 */
package app.navigation14

import app.navigation13.AccountNavigator

interface AppNavigation : AccountNavigator
