package app.property5

import Ul.g_2
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPoint2

/**
 * Meters are keyed by property id; details also need the account number.
 */
interface PropertyMetersRepository {

  fun observeMeters(propertyId: String): g_2<List<MeterPoint>>

  suspend fun refreshMeters(propertyId: String)

  suspend fun getMeters(propertyId: String): List<MeterPoint>

  suspend fun getMeterDetails(
    propertyId: String,
    accountNumber: String,
    meter: MeterPoint,
  ): List<MeterPoint2>
}
