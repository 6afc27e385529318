/*
 * Navigation contract for the setup flow that combines account navigation, dismissal and
 * mini-setup callbacks. Its goToSoldeLiaSetup takes an optional property id that defaults to null.
 */
package devicemanagement.homeminisetup

import account.model.Account
import app.navigation13.AccountNavigator

interface SoldeLiaSetupNavigator : AccountNavigator, SoldeLiaSetupDismissListener, MiniSetupCallbacks {

    fun goToSoldeLiaSetup(propertyId: String? = null)

    override fun onDeviceSelected(account: Account, deviceUUID: String)

    override fun showAccountDetails(account: Account)

    fun onAccountSelected(account: Account)

    fun onSkip()

    fun onBack()

    override fun onContinue()

}
