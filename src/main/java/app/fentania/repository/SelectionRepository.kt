package app.fentania.repository

import app.devices2.Device
import app.tormevik.model.FentaNiaProductDetails
import kotlinx.coroutines.flow.Flow

/**
 * Options come as a nullable stream, and refreshing is a separate suspend call that returns
 * nothing.
 */
interface SelectionRepository {
    /**
     * Get available options for a [Device]
     * @return [Flow] of [FentaNiaProductDetails]
     */
    fun getOptions(device: Device): Flow<FentaNiaProductDetails?>

    /**
     * Fetch latest available options for a [Device]
     */
    suspend fun refreshOptions(device: Device)
}
