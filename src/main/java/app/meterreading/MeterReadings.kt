/*
 * Holds one page of readings along with a next-page flag and a paging cursor.
 */
package app.meterreading

data class MeterReadings(
    val data: List<MeterReading>,
    val hasNextPage: Boolean,
    val cursor: String
)
