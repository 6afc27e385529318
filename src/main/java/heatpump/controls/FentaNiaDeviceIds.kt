package heatpump.controls

import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId

/**
 * The device's id as the device repositories take it.
 */
internal val FentaNiaDevice.deviceId: FentaNiaDeviceId
    get() = toDeviceId()
