/*
 * Contract for observing an account's charge points and triggering a refresh; propertyId defaults
 * to null when fetching.
 */
package app.kraken.charging

import kotlinx.coroutines.flow.Flow

interface ChargePointsRepository {
    fun chargePointsFlow(accountNumber: String, propertyId: String?): Flow<List<ChargePoint>>
    suspend fun fetchChargePoints(accountNumber: String, propertyId: String? = null)
}
