/*
 * Extends AccountNavigator with two more entry points: device details by UUID, and an account.
 */
package app.navigation17

import account.model.Account
import app.navigation13.AccountNavigator

interface AccountAppNavigator : AccountNavigator{
    fun openDeviceDetails2(deviceUUID: String)
    fun openAccount2(account: Account)
}
