package app.data

import app.tormevik.model.FentaNiaDeviceId

/**
 * Repository contract for removing devices.
 */
interface DeviceRemovalRepository {

    /**
     * Removes a device.
     * 
     * @param deviceId The unique identifier of the device to remove.
     */
    suspend fun removeDevice(deviceId: FentaNiaDeviceId)
}
