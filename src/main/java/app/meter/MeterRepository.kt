/*
 * Declares meter-point access: a Flow per propertyId, a suspending refresh, a one-shot fetch and a
 * tariff lookup.
 */
package app.meter

import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import app.energy.meter.MeterTariff
import utility.consumption.UtilityResource

interface MeterRepository {
    fun observeProperties(propertyId: String): kotlinx.coroutines.flow.Flow<List<MeterPoint>>

    suspend fun refreshProperties(propertyId: String)

    suspend fun getProperties(propertyId: String): List<MeterPoint>

    /**
     * Tariffs are keyed by property, meter point and resource type together.
     */
    suspend fun getTariffs(
        propertyId: String,
        meterIdentifier: MeterPointId,
        fuelType: UtilityResource,
    ): List<MeterTariff>
}
