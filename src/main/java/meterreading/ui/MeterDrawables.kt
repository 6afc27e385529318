package meterreading.ui

/**
 * The drawables of the meter selection screen's cards and pill.
 */
object MeterDrawables {
    val addressIcon: Int = R.drawable.meter_selection_address_icon
    val exportIcon: Int = R.drawable.ic_export
    val historyIcon: Int = R.drawable.meter_selection_history_icon
    val lastReadingIcon: Int = R.drawable.meter_selection_last_reading_icon
}
