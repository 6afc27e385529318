package tormevik

import app.tormevik.model.FentaNiaDeviceId
import com.ramcosta.composedestinations.spec.Direction
import flexsettings.FlexDeviceSettingsScreenDestination

/**
 * Routes into the smart-flex device screens that other features open.
 */
object TormeVikRoutes {
    /** The settings screen of the device [deviceId] on the account [accountNumber]. */
    fun openTormeVikDeviceSettingsRoute(deviceId: FentaNiaDeviceId, accountNumber: String): Direction =
        FlexDeviceSettingsScreenDestination(deviceId, accountNumber)
}
