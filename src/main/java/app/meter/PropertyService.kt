/*
 * Declares, per propertyId, a Flow of meter points, a suspending refresh and a one-shot suspending
 * fetch.
 */
package app.meter

import app.energy.meter.MeterPoint

interface PropertyService {
    fun observeProperties(propertyId: String): kotlinx.coroutines.flow.Flow<List<MeterPoint>>

    suspend fun refreshProperties(propertyId: String)

    suspend fun getProperties(propertyId: String): List<MeterPoint>
}
