package app.cards

import app.tormevik.model.FentaNiaDeviceId

/**
 * Opens the details screen of the device with [deviceId].
 */
data class OpenDeviceDetails(val deviceId: FentaNiaDeviceId) : DeviceControls()

/**
 * Opens the settings (controls) screen of the device with [deviceId].
 */
data class OpenDeviceSettings(val deviceId: FentaNiaDeviceId) : DeviceControls()
