package app.data

import app.tormevik.model.SmartSessionAction

interface BoostRepository {
    /**
     * Takes the device ID as a plain String, not the FentaNiaDeviceId used elsewhere.
     */
    suspend fun applyBoost(deviceId: String, boost: SmartSessionAction)
}
