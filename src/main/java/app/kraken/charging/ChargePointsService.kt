/*
 * Same two operations as ChargePointsRepository, but fetchChargePoints has no default propertyId.
 */
package app.kraken.charging

import kotlinx.coroutines.flow.Flow

interface ChargePointsService {
    fun chargePointsFlow(accountNumber: String, propertyId: String?): Flow<List<ChargePoint>>
    suspend fun fetchChargePoints(accountNumber: String, propertyId: String?)
}
