/*
 * Maps smart control toggles onto DeviceRevocationRepository: enabling calls revokeDevice and
 * disabling calls deleteDevice, each with the given device id.
 */
package app.fentania.repository

import app.data.DeviceRevocationRepository
import app.tormevik.model.FentaNiaDeviceId

internal class SmartControlRepositoryImpl(
    private val smartControlService: DeviceRevocationRepository,
) : SmartControlRepository {
    override suspend fun enableSmartControl(deviceId: FentaNiaDeviceId) {
        smartControlService.revokeDevice(deviceId)
    }

    override suspend fun disableSmartControl(deviceId: FentaNiaDeviceId) {
        smartControlService.deleteDevice(deviceId)
    }

}
