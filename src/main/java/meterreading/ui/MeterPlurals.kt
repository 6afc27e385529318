package meterreading.ui

/**
 * The plural resources of the meter selection screen: the days since the last reading.
 */
object MeterPlurals {
    val lastReading: Int = R.plurals.meter_selection_last_reading
    val lastReadingOverdue: Int = R.plurals.meter_selection_last_reading_overdue
}
