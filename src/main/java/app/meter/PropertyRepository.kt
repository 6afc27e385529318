/*
 * Declares the same three propertyId-keyed meter-point calls as the other property interfaces,
 * plus a tariff lookup.
 */
package app.meter

import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import app.energy.meter.MeterTariff
import utility.consumption.UtilityResource

interface PropertyRepository {
    fun observeProperties(propertyId: String): kotlinx.coroutines.flow.Flow<List<MeterPoint>>

    suspend fun refreshProperties(propertyId: String)

    suspend fun getProperties(propertyId: String): List<MeterPoint>

    /**
     * Unlike the other calls, tariffs are looked up by accountNumber rather than by propertyId.
     */
    suspend fun getTariffs(
        accountNumber: String,
        meterIdentifier: MeterPointId,
        fuelType: UtilityResource,
    ): List<MeterTariff>
}
