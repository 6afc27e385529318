/*
 * Declares, per propertyId, a meter-point Flow and a suspending refresh.
 */
package app.meter

import app.energy.meter.MeterPoint

interface PropertyCache {
    fun observeProperties(propertyId: String): kotlinx.coroutines.flow.Flow<List<MeterPoint>>

    suspend fun refreshProperties(propertyId: String)
}
