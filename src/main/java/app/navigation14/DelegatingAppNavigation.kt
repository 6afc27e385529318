/*
 * Implements AppNavigation by forwarding every AccountNavigator call to the injected navigator.
 */
package app.navigation14

import app.navigation13.AccountNavigator

class DelegatingAppNavigation(
    private val appNavigator: AccountNavigator,
) : AppNavigation, AccountNavigator by appNavigator
