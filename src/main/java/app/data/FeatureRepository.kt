package app.data

import app.tormevik.model.FentaNiaDeviceType
import kotlinx.coroutines.flow.Flow

/**
 * Feature support is held per account, and refreshFeatures exists to force a reload rather than
 * rely on what observeFeatures holds.
 */
interface FeatureRepository {
    /**
     * Observes the set of device types supported by the account as a [Flow].
     *
     * @param accountNumber The account identifier to observe.
     * @return A flow emitting a [Set] of supported [FentaNiaDeviceType]s.
     */
    fun observeFeatures(accountNumber: String): Flow<Set<FentaNiaDeviceType>>

    /**
     * Forces a refresh of the supported device types for an account.
     */
    suspend fun refreshFeatures(accountNumber: String)
}
