/*
 * Implements DeAuthenticateDeviceRepository by handing the device id to DeviceRemovalRepository's
 * removeDevice, adding no logic of its own.
 */
package app.fentania.repository

import app.data.DeviceRemovalRepository
import app.tormevik.model.FentaNiaDeviceId

internal class DeAuthenticateDeviceRepositoryImpl(
    private val deAuthenticateDeviceService: DeviceRemovalRepository,
    ) : app.fentania.repository.DeAuthenticateDeviceRepository {
    override suspend fun deAuthenticateDevice(deviceId: FentaNiaDeviceId) {
        deAuthenticateDeviceService.removeDevice(deviceId)
    }
}
