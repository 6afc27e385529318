/*
 * Declares a one-shot fetch and a continuous stream of an account's properties, both dated in the
 * given time zone.
 */
package property

import app.property3.Property
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.TimeZone

interface KrakenPropertyService {
  suspend fun getProperties(
    accountNumber: String,
    timeZone: TimeZone,
  ): List<Property>

  fun properties(
    accountNumber: String,
    timeZone: TimeZone,
  ): Flow<List<Property>>
}
