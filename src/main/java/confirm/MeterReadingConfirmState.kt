package confirm

import meter.MeterType

/**
 * Everything the meter reading confirm screen shows: the readings about to be sent.
 */
data class MeterReadingConfirmState(
    val meterType: MeterType,
    val readings: List<Reading>,
    val showReadingTitles: Boolean,
    val isConfirmEnabled: Boolean,
) {
    /** One register's reading: its [title] and the [value] entered. */
    data class Reading(val title: String, val value: String)
}
