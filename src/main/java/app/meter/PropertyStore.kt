package app.meter

import app.energy.meter.MeterPoint

/**
 * Results may contain null meter points; callers must handle them.
 */
interface PropertyStore {
    fun observeProperties(propertyId: String): Ul.g_2<List<MeterPoint?>>

    suspend fun refreshProperties(propertyId: String)

    suspend fun getProperties(propertyId: String): List<MeterPoint?>
}
