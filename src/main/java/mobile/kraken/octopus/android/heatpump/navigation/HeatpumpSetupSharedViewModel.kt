/*
 * Keeps heat pump setup state and a DeviceManager alive for one ViewModel lifetime, logs when it
 * is created, and closes the manager when it is cleared.
 */
package mobile.kraken.octopus.android.heatpump.navigation

import a10.HeatpumpSetupState
import al0.BaseViewModel
import bv.Logger
import k00.DeviceManager

class HeatpumpSetupSharedViewModel(
    val setupState: HeatpumpSetupState,
    private val logger: Logger,
    val deviceManager: DeviceManager,
) : BaseViewModel() {

    override fun onCleared() {
        super.onCleared()

        // After this close, screens that still hold the public deviceManager must not keep using
        // it.
        deviceManager.close()
        logger.log("HeatpumpSetupSharedViewModel deviceManager closed")

    }

    init {
        logger.log("HeatpumpSetupSharedViewModel created with deviceManager $deviceManager")
    }

}
