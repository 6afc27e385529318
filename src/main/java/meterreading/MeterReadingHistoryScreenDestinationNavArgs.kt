/*
 * Holds meter history arguments: property defaults to null and the flag to false.
 */
package meterreading

data class MeterReadingHistoryScreenDestinationNavArgs(
  val property: String? = null,
  val tempHideBackNavigation: Boolean = false
)
