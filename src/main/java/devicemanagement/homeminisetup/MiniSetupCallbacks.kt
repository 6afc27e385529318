package devicemanagement.homeminisetup

import account.model.Account

/**
 * What the device setup screens ask of their host once the user has chosen: continue the setup,
 * open a selected device, or show the account. A host overrides the steps it handles; the rest do
 * nothing.
 */
interface MiniSetupCallbacks {

    /** The user chose to continue the setup (e.g. to add a device). */
    fun onContinue() {}

    /** The user selected the device [deviceUUID] of [account]. */
    fun onDeviceSelected(account: Account, deviceUUID: String) {}

    /** The user chose to see [account]'s details. */
    fun showAccountDetails(account: Account) {}
}
