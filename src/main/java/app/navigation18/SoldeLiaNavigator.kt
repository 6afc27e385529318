/*
 * Declares the change-wifi navigation actions, which DelegatingSoldeLiaNavigator implements by
 * pushing screens and popping the back stack.
 */
package app.navigation18

import app.navigation13.AccountNavigator

/**
 * Implementers also supply AccountNavigator; DelegatingSoldeLiaNavigator forwards it.
 */
interface SoldeLiaNavigator : AccountNavigator {
    fun openChangeWifi()
    fun openChangeWifiFromSettings()
    fun openChangeWifiStart()
    fun openChangeWifiRetry()
    fun openChangeWifiConfirm()
    fun popBackStackToSoldeLia()
}
