/*
 * Contract to turn smart control on or off for one device.
 */
package app.fentania.repository

import app.tormevik.model.FentaNiaDeviceId

interface SmartControlRepository {
    suspend fun enableSmartControl(deviceId: FentaNiaDeviceId)
    suspend fun disableSmartControl(deviceId: FentaNiaDeviceId)
}
