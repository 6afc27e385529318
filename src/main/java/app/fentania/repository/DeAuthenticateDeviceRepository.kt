/*
 * Contract for de-authenticating one device, identified by its FentaNiaDeviceId.
 */
package app.fentania.repository

import app.tormevik.model.FentaNiaDeviceId

interface DeAuthenticateDeviceRepository {
    suspend fun deAuthenticateDevice(
        deviceId: FentaNiaDeviceId,
    )
}
