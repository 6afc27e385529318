/*
 * Holds the SoldeLia setup state and a DeviceManager for one ViewModel lifetime, and closes the
 * manager when the ViewModel is cleared.
 */
package mobile.kraken.octopus.android.soldelia.setup.navigation

import al0.BaseViewModel
import bv.Logger
import g10.SoldeLiaSetupState
import k00.DeviceManager

internal class OHMSetupSharedViewModel(
    val soldeLiaSetupState: SoldeLiaSetupState,
    val deviceManager: DeviceManager,
    private val logger: Logger
) : BaseViewModel() {
    override fun onCleared() {

        super.onCleared()

        deviceManager.close()
        logger.log("OHMSetupSharedViewModel deviceManager closed")
    }
}
