/*
 * Pairs a meter-list stream per property with a suspending refresh call.
 */
package app.meters

import kotlinx.coroutines.flow.Flow
import app.meter2.Meter

interface MeterRepository {
    fun watchMeters(propertyId: String): Flow<List<Meter>>

    suspend fun refreshMeters(propertyId: String)
}
