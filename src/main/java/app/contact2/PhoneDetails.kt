/*
 * Describes one phone number with its description, analytics tag and hour entries.
 */
package app.contact2

data class PhoneDetails(
  val hours: List<HourDetails>,
  val desc: String,
  val phoneNumber: String,
  val analyticsTag: String,
)
