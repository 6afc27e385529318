/*
 * Contract for a property's meters: a stream of the list, a reload, a one-off fetch, and a
 * per-account detail lookup for one meter.
 */
package app.property5

import kotlinx.coroutines.flow.Flow
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPoint2

interface PropertyMetersRepository {

  fun observeMeters(propertyId: String): Flow<List<MeterPoint>>

  suspend fun refreshMeters(propertyId: String)

  suspend fun getMeters(propertyId: String): List<MeterPoint>

  suspend fun getMeterDetails(
    propertyId: String,
    accountNumber: String,
    meter: MeterPoint,
  ): List<MeterPoint2>
}
