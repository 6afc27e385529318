package app.meters

import Ul.g_2
import app.meter2.Meter

/**
 * refreshMeters returns no meters, so callers read meters through watchMeters.
 */
interface MeterRepository {
    fun watchMeters(propertyId: String): g_2<List<Meter>>

    suspend fun refreshMeters(propertyId: String)
}
