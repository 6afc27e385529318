@file:OptIn(kotlin.time.ExperimentalTime::class)

package property

import app.account.models.GetAccountPropertiesQuery
import app.property3.Property
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Returns null when effectiveFrom is null. Otherwise returns the date part of the instant in
 * timeZone, so a late-UTC instant can become the next day ahead of UTC.
 */
fun GetAccountPropertiesQuery.OccupancyPeriod.mapFirstTimeZone(
  timeZone: TimeZone,
): LocalDate? = effectiveFrom
  ?.let { it.toLocalDateTime(timeZone) }
  ?.date

fun GetAccountPropertiesQuery.OccupancyPeriod.mapSecondTimeZone(
  timeZone: TimeZone,
): LocalDate? = effectiveTo
  ?.let { it.toLocalDateTime(timeZone) }
  ?.date

/**
 * A missing account or property list yields an empty list. A missing id, address or postcode
 * throws IllegalStateException and fails the whole list. Only the first occupancy period supplies
 * both dates.
 */
fun GetAccountPropertiesQuery.Data.toPropertyList(timeZone: TimeZone): List<Property> =
  account
    ?.properties
    ?.filterNotNull()
    ?.map { property ->
      Property(
        id = property.id ?: error("Property ID was null."),
        address = property.address ?: error("Property address was null."),
        splitAddress = property.splitAddress?.toList() ?: emptyList(),
        postcode = property.postcode ?: error("Property postcode was null."),
        moveInDate = property.occupancyPeriods?.firstOrNull()?.mapFirstTimeZone(timeZone = timeZone),
        moveOutDate = property.occupancyPeriods?.firstOrNull()?.mapSecondTimeZone(timeZone = timeZone),
        timeZone = timeZone,
      )
    }
    ?: emptyList()
