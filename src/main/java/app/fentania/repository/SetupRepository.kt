package app.fentania.repository

import app.tormevik.model.FentaNiaChargeHistoryPromo
import kotlinx.coroutines.flow.Flow

/**
 * Setup content is fetched by submitSetup and read separately through observeSetup.
 */
interface SetupRepository {

    /**
     * Fetch latest setup content
     */
    suspend fun submitSetup()

    /**
     * Observe [FentaNiaChargeHistoryPromo]
     * @return [Flow] of [FentaNiaChargeHistoryPromo]
     */
    fun observeSetup(): Flow<FentaNiaChargeHistoryPromo?>
}
