package app.kraken.charging

import Ul.g_2

interface ChargePointsRepository {
    fun chargePointsFlow(accountNumber: String, propertyId: String?): g_2<List<ChargePoint>>
    /**
     * Overriding implementations inherit this null default for propertyId.
     */
    suspend fun fetchChargePoints(accountNumber: String, propertyId: String? = null)
}
