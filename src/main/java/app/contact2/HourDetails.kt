/*
 * Holds one pair of hours and days strings, both free text.
 */
package app.contact2

data class HourDetails(
  val hours: String,
  val days: String,
)
