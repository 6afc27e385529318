package app.kraken.charging

import Ul.g_2

interface ChargePointsService {
    /**
     * The flow emits stored data; fetchChargePoints refreshes it and returns nothing.
     */
    fun chargePointsFlow(accountNumber: String, propertyId: String?): g_2<List<ChargePoint>>
    suspend fun fetchChargePoints(accountNumber: String, propertyId: String?)
}
