package app.fentania.bumpcharge

import app.data.BoostRepository
import app.tormevik.model.SmartSessionAction

/**
 * Sends bump charge actions through the boost service.
 */
class BumpChargeRepositoryImpl(
    private val remoteSource: BoostRepository,
) : BumpChargeRepository {
    override suspend fun sendSessionAction(deviceId: String, action: SmartSessionAction) {
        remoteSource.applyBoost(deviceId, action)
    }
}
