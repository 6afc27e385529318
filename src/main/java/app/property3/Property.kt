/*
 * Models a property with its address and its move-in and move-out dates.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.property3

import kotlin.time.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Today's date is taken in the property's own time zone. The range includes both the move-in and
 * the move-out day, so a property with both dates set to 1 May is occupied for all of that local
 * day.
 */
data class Property(
  val id: String,
  val address: String,
  val splitAddress: List<String>,
  val postcode: String,
  val moveInDate: LocalDate?,
  val moveOutDate: LocalDate?,
  val timeZone: TimeZone
) {
  // Without both move dates the property counts as occupied
  fun isOccupiedToday(): Boolean =
    if (moveInDate != null && moveOutDate != null) {
      (moveInDate..moveOutDate).contains(Clock.System.now().toLocalDateTime(timeZone).date)
    } else {
      true
    }
}
