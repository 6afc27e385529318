/*
 * Holds the meter selection screen's string resource ids as Int properties, one for each piece of
 * text the screen shows.
 */
package meterreading.ui

/**
 * The string resources of the meter selection screen, by the names the screen uses.
 */
object MeterStrings {
    /**
     * The retry and error ids are not tied to any meter kind.
     */
    val retry: Int = R.string.meter_selection_retry
    val errorMessage: Int = R.string.meter_selection_error_message
    val errorResolution: Int = R.string.meter_selection_error_resolution
    val fendaZa: Int = R.string.meter_selection_fenda_za
    /**
     * Each meter kind has a title and a highlight string, and export electricity has its own pair,
     * separate from electricity.
     */
    val electricityTitle: Int = R.string.meter_selection_electricity_title
    val electricityHighlight: Int = R.string.meter_selection_electricity_highlight
    val electricityExportTitle: Int = R.string.meter_selection_electricity_export_title
    val electricityExportHighlight: Int = R.string.meter_selection_electricity_export_highlight
    val gasTitle: Int = R.string.meter_selection_gas_title
    val gasHighlight: Int = R.string.meter_selection_gas_highlight
    val waterTitle: Int = R.string.meter_selection_water_title
    val waterHighlight: Int = R.string.meter_selection_water_highlight
}
