package app.data

import app.tormevik.model.FentaNiaDeviceId

/**
 * Repository for revoking Smart Charging devices.
 */
interface DeviceRevocationRepository {

    /**
     * Revokes the given [deviceId].
     *
     * @param deviceId The identifier of the device to revoke.
     */
    suspend fun revokeDevice(deviceId: FentaNiaDeviceId)

    /**
     * Deletes the given [deviceId].
     *
     * @param deviceId The identifier of the device to delete.
     */
    suspend fun deleteDevice(deviceId: FentaNiaDeviceId)
}
