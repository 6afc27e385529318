package app.fentania.bumpcharge

import app.tormevik.model.SmartSessionAction

/**
 * Starts or cancels a bump charge (boost) on a smart-flex device.
 */
interface BumpChargeRepository {
    /** Sends [action] (boost or cancel) for the device with id [deviceId]. */
    suspend fun sendSessionAction(deviceId: String, action: SmartSessionAction)

    /** Same as [sendSessionAction]. */
    suspend fun bumpCharge(deviceId: String, action: SmartSessionAction) = sendSessionAction(deviceId, action)
}
